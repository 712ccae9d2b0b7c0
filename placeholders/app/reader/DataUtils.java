// Placeholder until NEWS brings app.reader.DataUtils (opens a newspaper page)
package app.reader;

import com.bravemex.model.newspaper.Newspaper;

public class DataUtils {
    public static void openNewspaperPage(android.content.Context context, Newspaper newspaper, int page) {
    }
}

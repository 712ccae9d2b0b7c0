// Placeholder until NEWS brings app/newspaper/NewspaperOnlineAdapter.java
package app.newspaper;

import com.bravemex.model.newspaper.Newspaper;

public class NewspaperOnlineAdapter {
    public Newspaper newspaper;
    public android.content.Context context;
}

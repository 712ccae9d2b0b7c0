// Placeholder until NEWS brings app/newspaper/NewspaperAdapter.java
package app.newspaper;

import android.content.Context;
import com.bravemex.model.newspaper.Newspaper;

public class NewspaperAdapter {
    public android.content.Context context;
    public android.app.Activity activity;
    public Newspaper newspaper;

    public void showAccessDialog(Newspaper newspaper, boolean fromLatest, int selectedSegment) {
    }

    public void showLoginDialog(Newspaper newspaper) {
    }

    public void reloadNewspaper(int selectedId, int lastSegment, int selectedSegment, boolean fromLatest) {
    }
}

// Placeholder until NEWS brings app/newspaper/NewspaperIndexAdapter.java
package app.newspaper;

import com.bravemex.model.newspaper.Newspaper;

public class NewspaperIndexAdapter {
    public android.content.Context context;
    public Newspaper newspaper;
    public androidx.appcompat.app.AppCompatActivity activity;

    public void showAccessDialog(Newspaper newspaper, boolean isTrial, int position) {
    }
}

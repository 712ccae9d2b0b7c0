// Placeholder until P2 brings app/library/LibraryZineAdapter.java
package app.library;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public abstract class LibraryZineAdapter extends RecyclerView.Adapter {
    public app.ui.base.BaseActivity context;
    public List<com.bravemex.db.LibraryData> items;
}

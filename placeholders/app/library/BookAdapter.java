// Placeholder until P2 brings app/library/BookAdapter.java
package app.library;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public abstract class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public androidx.appcompat.app.AppCompatActivity context;
    public List<com.bravemex.db.LibraryData> books;
}

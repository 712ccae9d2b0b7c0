// Placeholder until LIB brings app/library3/LibraryDownloadAdapter (missing class; adapter of LibraryDownloadFragment)
package app.library3;

import android.content.Context;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.db.LibraryData;
import java.util.List;

public class LibraryDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<LibraryData> libraryDatas;

    public LibraryDownloadAdapter(Context context) {
        this.context = context;
    }

    public static void updateItem(LibraryDownloadAdapter adapter, LibraryData data) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}

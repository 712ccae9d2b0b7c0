// Placeholder until LIB brings app/library3/LibraryDownloadAdapter (adapter of LibraryDownloadFragment)
package app.library3;

import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.db.LibraryData;
import java.util.List;

public abstract class LibraryDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LibraryData> libraryDatas;

    public static void updateItem(LibraryDownloadAdapter adapter, LibraryData data) {
    }
}

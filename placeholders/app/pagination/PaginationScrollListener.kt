// Placeholder until P2 brings app/pagination/PaginationScrollListener.kt
package app.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravemex.android.book.fragment.BookFavFragment

class PaginationScrollListener(bookFavFragment: BookFavFragment, layoutManager: GridLayoutManager) :
    RecyclerView.OnScrollListener()

package bookgrid

import androidx.lifecycle.Observer
import app.util2.Resource
import com.bravemex.android.revamp.entity.book.Book

/** Hands each page of books the list view model posts to the fragment's callback. */
class BookObserver(val callback: LoadBooksCallback) : Observer<Resource<ArrayList<Book>>> {
    override fun onChanged(value: Resource<ArrayList<Book>>) {
        callback.invoke(value)
    }
}

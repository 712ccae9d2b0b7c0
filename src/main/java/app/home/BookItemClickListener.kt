package app.home

import com.bravemex.android.revamp.entity.book.Book

/** Passes a tapped book of a book list on to clickListener. */
class BookItemClickListener(val clickListener: (Book) -> Unit)

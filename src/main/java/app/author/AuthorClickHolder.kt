package app.author

import com.bravemex.android.revamp.entity.book.BookAuthor

/** Passes a tapped author on to [clickListener]. */
class AuthorClickHolder(val clickListener: (BookAuthor) -> Unit)

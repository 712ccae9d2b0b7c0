package app.author

import com.bravemex.android.revamp.entity.book.BookAuthor

/** Hands a tapped author to [handler]. */
class AuthorClickListener(private val handler: (Any?) -> Any) : PermissionCallback {
    override fun onAuthorClick(author: BookAuthor) {
        handler.invoke(author)
    }
}

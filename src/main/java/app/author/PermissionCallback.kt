package app.author

import com.bravemex.android.revamp.entity.book.BookAuthor

/** Told which author row was tapped. */
interface PermissionCallback {
    fun onAuthorClick(author: BookAuthor)
}

package com.bravemex.android.revamp.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bravemex.android.auth.NewLoginActivity
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity
import com.bravemex.android.revamp.ui.edisi.book.BookActivity
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.ui.library.LibraryActivity
import com.bravemex.android.revamp.ui.notification.NotificationActivity
import com.bravemex.android.setting.ProfileActivity
import com.bravemex.android.setting.transaction.TransactionActivity
import com.bravemex.android.wishlist.WishlistActivity
import com.bravemex.android.zine.ZineDetailActivity

/**
 * Opens the screens of the home feed. Type codes: "b" book, "z" zine, "n" newspaper.
 */
object Navigator {

    /** The catalog of one type; a category, when given, goes along as the "category" extra. */
    fun goToCatalog(context: Context, type: String, category: String?) {
        val target = when (type) {
            "b" -> BookActivity::class.java
            "z" -> ZineActivity::class.java
            else -> NewspaperActivity::class.java
        }
        val intent = Intent(context, target)
        if (category != null) intent.putExtra("category", category)
        context.startActivity(intent)
    }

    /** A book ("b") or newspaper edition by its id, on the detail screen of its type. */
    fun goToNewspaperDetail(context: Context, id: Long, type: String) {
        val intent = if (type == "b") {
            Intent(context, BookDetailActivity::class.java).putExtra("book_id", id)
        } else {
            Intent(context, NewspaperDetailNavActivity::class.java).putExtra("nsd_extra_ns_id", id)
        }
        context.startActivity(intent)
    }

    fun goToMagazine(context: Context, id: Long) {
        context.startActivity(Intent(context, ZineDetailActivity::class.java).putExtra("extra_zine_id", id))
    }

    /** The member's library (perpustakaan), as the drawer's library entry opens it. */
    fun goToLibrary(context: Context) = open(context, AlvinorActivity::class.java)

    fun goToOrder(context: Context) = open(context, TransactionActivity::class.java)

    fun goToProfil(context: Context) = open(context, ProfileActivity::class.java)

    fun goToWebview(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun goToWithList(context: Context) = open(context, WishlistActivity::class.java)

    fun goToNotification(context: Context) = open(context, NotificationActivity::class.java)

    fun goToLogin(context: Context) = open(context, NewLoginActivity::class.java)

    /** The member's own editions, shown to members outside the club instead of the drawer. */
    fun goToEdisiClub(context: Context) = open(context, LibraryActivity::class.java)

    private fun open(context: Context, target: Class<*>) {
        context.startActivity(Intent(context, target))
    }
}

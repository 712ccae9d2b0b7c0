/*
 * Handles the book publisher screen's pull-to-refresh and toolbar clicks, each action calling back
 * into the activity it was built with: a refresh reloads books from 0, the info item opens the
 * publisher description screen, and the layout item flips a stored grid span and rebuilds the
 * list.
 */
package com.bravemex.android.book

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherDescriptionActivity
import app.prefs.PrefsHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

class BookPublisherMenuListener(val activity: BookPublisherActivity) : OnRefreshListener, OnMenuItemClickListener {
    override fun onRefresh() {
        activity.loadBooks(0)
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_book_publisher_info -> {
                // A non-empty publisherIdParam string takes priority and is parsed to a Long; only
                // when it is empty is the id read from the loaded publisher object.
                val pubId = if (activity.publisherIdParam.isNotEmpty()) {
                    activity.publisherIdParam.toLong()
                } else {
                    activity.publisher!!.id
                }
                val intent = Intent(activity, BookPublisherDescriptionActivity::class.java)
                intent.putExtra("book_publisher_id_extra", pubId)
                activity.startActivity(intent)
            }
            R.id.menu_book_publisher_layout -> {
                // Toggles the book grid between two and three columns
                if (PrefsHelper.getSharedPrefs(activity).getInt("tag_grid_spanbook_publisher", 2) == 2) {
                    // Example: a missing key reads as 2, so the first press stores 3 and shows the
                    // grid icon; any stored value other than 2 is written back as 2.
                    PrefsHelper.getSharedPrefs(activity).edit().putInt("tag_grid_spanbook_publisher", 3).apply()
                    menuItem.setIcon(R.drawable.ic_view_grid_black_24dp)
                } else {
                    PrefsHelper.getSharedPrefs(activity).edit().putInt("tag_grid_spanbook_publisher", 2).apply()
                    menuItem.setIcon(R.drawable.ic_view_list_black_24dp)
                }
                // Runs after the write; apply updates the in-memory preferences at once, so a read
                // of this key during the rebuild already sees the new span.
                activity.setupRecyclerView()
            }
        }
        return false
    }
}

/*
 * Shows authors and publishers as two pager tabs. The fragment list and the title array are both
 * indexed by tab position, so they must keep the same order and length.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookaz

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import com.bravemex.android.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The book catalogue from A to Z: an authors tab and a publishers tab. Opened from the catalogue's menu. */
class BookAzActivity : BaseActivity() {
    /**
     * Both fragments are created with the activity, and createFragment hands back these instances
     * instead of making new ones.
     */
    val fragments: List<Fragment> = listOf(BookAuthorFragment(), BookPublisherFragment())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_az)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Index 0 titles the authors tab and index 1 the publishers tab, matching fragments.
        val titles = intArrayOf(R.string.book_author_tab, R.string.book_publisher_tab)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }
}

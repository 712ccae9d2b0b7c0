package com.bravemex.android.revamp.ui.edisi.book

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core3.AppUtils
import app.ui.base.BaseActivity
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.model.CategoryDataResponse
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment
import com.bravemex.android.revamp.ui.listener.ButtonToTopListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The book catalogue: one tab per top-level book category, each a BookFragment with that
 * "category_id". Opened from the drawers (openBookActivity) and the book push action.
 */
class BookActivity : BaseActivity(), ButtonToTopListener {
    val viewModel: BookViewModel by viewModels()

    /** The categories shown as tabs, in tab order. */
    val items = ArrayList<Category>()
    val fragments = ArrayList<Fragment>()

    lateinit var toolbar: MaterialToolbar
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    /** The category list that marks the selected tab, when one is shown (the pager's PageChangeDispatcher kind 3 updates it). */
    var categoryAdapter: app.category.CategoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book)
        toolbar = findViewById(R.id.toolbar)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        toolbar.setNavigationOnClickListener { finish() }

        viewModel.categoryResource.observe(this) { showCategories(it) }
        if (viewModel.categoryResource.value == null) viewModel.loadCategories()
    }

    private fun showCategories(resource: Resource<*>) {
        if (resource.status != ResourceStatus.SUCCESS) {
            if (resource.status == ResourceStatus.ERROR) AppUtils.showToastMessage(resource.message)
            return
        }
        val categories = (resource.data as CategoryDataResponse?)?.categoryList ?: emptyList()
        items.clear()
        items.addAll(categories)
        fragments.clear()
        categories.forEach { category ->
            fragments.add(BookFragment().apply { arguments = bundleOf("category_id" to category.id) })
        }
        tabLayout.visibility = if (items.size > 1) View.VISIBLE else View.GONE
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = items[position].title }.attach()
    }
}

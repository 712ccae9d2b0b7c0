/*
 * Shows a search screen whose results appear in a grid, with the number of columns read from
 * resources. The view binding, view model and adapter are each created lazily by the provider
 * objects on first access. The binding must therefore be reached first, in onCreate, before its
 * views are wired. Query text from the search view goes to AlvinorSearchQueryListener. Updates
 * from searchListLiveData reach the screen through AlvinorSearchHandler.
 */
package com.bravemex.android.revamp.ui.alvinor

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.CollectionAdapter2
import app.binding.AlvinorSearchBinding
import app.download.BackNavigationClickListener
import app.download.AlvinorSearchHandler
import app.download.AlvinorSearchProvider
import app.download.AlvinorSearchQueryListener
import app.download.SearchLiveDataObserver
import app.pdf.ViewModelSupplier
import app.ui.base2.BaseActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSearchViewModel

class AlvinorSearchActivity : BaseActivity() {

    /**
     * The binding is created on first read of binding; the first such read is setContentView in
     * onCreate.
     */
    private val bindingLazy: Lazy<AlvinorSearchBinding> =
        lazy(AlvinorSearchProvider(this, 0))

    val binding: AlvinorSearchBinding
        get() = bindingLazy.value

    /**
     * The store, factory and extras producers run only when viewModel is first read; here that
     * happens when the live data is observed at the end of onCreate.
     */
    private val viewModelLazy: ViewModelLazy<AlvinorSearchViewModel> =
        ViewModelLazy(
            viewModelClass = AlvinorSearchViewModel::class,
            storeProducer = ViewModelSupplier(this, 21),
            factoryProducer = AlvinorSearchProvider(this, 1),
            extrasProducer = ViewModelSupplier(this, 22)
        )

    val viewModel: AlvinorSearchViewModel
        get() = viewModelLazy.value

    private val adapterLazy: Lazy<CollectionAdapter2> =
        lazy(AlvinorSearchProvider(this, 2))

    val adapter: CollectionAdapter2
        get() = adapterLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rvSearch.let {
            it.adapter = adapter
            // The column count comes from an integer resource, so it can differ per device
            // configuration without code changes.
            val column = resources.getInteger(R.integer.column_search)
            it.layoutManager = GridLayoutManager(this, column)
        }
        binding.toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, 5))
        binding.searchView.setOnQueryTextListener(AlvinorSearchQueryListener(this))
        // The observer is tied to the activity's lifecycle, so it receives updates only while the
        // activity is at least started.
        viewModel.searchListLiveData
            .observe(
                this,
                SearchLiveDataObserver(AlvinorSearchHandler(this, 0))
            )
    }

    companion object {
        const val defaultValue: Int = 0
    }
}

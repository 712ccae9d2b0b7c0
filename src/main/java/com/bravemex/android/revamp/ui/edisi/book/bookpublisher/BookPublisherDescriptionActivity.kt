/*
 * Shows one publisher's name as the toolbar title and its profile text in the body, both taken
 * from the view model's bookPublisherLiveData. The binding and the view model factory both come
 * from BookPublisherDescriptionProvider, chosen by index.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookpublisher

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base.BaseActivity
import androidx.lifecycle.ViewModelProvider
import app.bookpublisher.ui.BookPublisherDescriptionProvider
import app.util2.Resource
import com.bravemex.android.revamp.entity.book.BookPublisher
import com.bravemex.android.revamp.viewmodel.BookPublisherDescriptionViewModel
import app.binding.ToolbarLayoutBinding

class BookPublisherDescriptionActivity : BaseActivity() {

  val binding: ToolbarLayoutBinding by lazy { BookPublisherDescriptionProvider(this, 0).invoke() as ToolbarLayoutBinding }
  /**
   * The factory from provider index 1 builds the view model, so what it loads depends on that
   * factory.
   */
  val viewModel: BookPublisherDescriptionViewModel by viewModels {
    BookPublisherDescriptionProvider(this, 1).invoke() as ViewModelProvider.Factory
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    binding.topAppBar.setNavigationOnClickListener { finish() }

    viewModel.bookPublisherLiveData.observe(this, ::handlePublisher)
  }

  companion object {
    const val UNSET = 0
  }

  /**
   * The status is not checked: a resource with null data sets both the title and the body text to
   * null.
   */
  private fun handlePublisher(resource: Resource<BookPublisher>) {
    val publisher = resource.data
    binding.topAppBar.title = publisher?.name
    binding.viewTitle.text = publisher?.profile
  }
}

package com.bravemex.android.revamp.ui.edisi.book.bookpublisher

import android.os.Bundle
import androidx.activity.viewModels
import base.BaseActivity
import com.bravemex.android.revamp.entity.book.BookPublisher
import com.bravemex.android.revamp.viewmodel.BookPublisherDescriptionViewModel
import app.binding.ToolbarLayoutBinding

/**
 * Shows the publisher's name in the toolbar. The publisher comes from the launching intent's
 * extras through the view model factory.
 */
class BookPublisherDescriptionActivity : BaseActivity() {

  val binding: ToolbarLayoutBinding by lazy { ToolbarLayoutBinding.inflate(layoutInflater) }
  /**
   * intent.extras is null when the activity is started without extras.
   */
  val viewModel: BookPublisherDescriptionViewModel by viewModels {
    BookPublisherDescriptionViewModel.Factory(intent.extras)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    binding.toolbar.setNavigationOnClickListener { finish() }

    viewModel.bookPublisherLiveData.observe(this, ::handlePublisher)
  }

  private fun handlePublisher(publisher: BookPublisher?) {
    binding.toolbar.title = publisher?.name
  }
}

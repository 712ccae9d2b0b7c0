// Placeholder until BOOK brings BookBannerPublisherViewModel
package com.bravemex.android.revamp.viewmodel

class BookBannerPublisherViewModel : androidx.lifecycle.ViewModel() {
    val bookPublisher: com.bravemex.android.revamp.entity.book.BookPublisher? = null

    companion object {
        @JvmStatic
        fun applyBannerMapper(handler: BookBannerPublisherFunction, value: Any): Any =
            throw UnsupportedOperationException("placeholder")
    }
}

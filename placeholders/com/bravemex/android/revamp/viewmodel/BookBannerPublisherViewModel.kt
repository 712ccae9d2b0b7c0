// Placeholder until BOOK brings BookBannerPublisherViewModel
package com.bravemex.android.revamp.viewmodel

class BookBannerPublisherViewModel {
    companion object {
        @JvmStatic
        fun applyBannerMapper(handler: BookBannerPublisherFunction, value: Any): Any =
            throw UnsupportedOperationException("placeholder")
    }
}

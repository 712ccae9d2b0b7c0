// Placeholder until BOOK brings com/bravemex/android/revamp/viewmodel/BookBannerPublisherFunction.java
package com.bravemex.android.revamp.viewmodel

class BookBannerPublisherFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("placeholder")
}

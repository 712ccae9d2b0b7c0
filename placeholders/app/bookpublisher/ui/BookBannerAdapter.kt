// Placeholder until P2 brings app/bookpublisher/ui/BookBannerAdapter.kt
package app.bookpublisher.ui

import androidx.appcompat.app.AppCompatActivity

class BookBannerAdapter(val activity: AppCompatActivity, val isCarousel: Boolean, val clickListener: Any?)

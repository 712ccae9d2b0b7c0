// Placeholder until HUB brings app/pdf/PageChangeDispatcher.kt
package app.pdf

import androidx.viewpager2.widget.ViewPager2

class PageChangeDispatcher(val delegate: Any, val callbackType: Int) : ViewPager2.OnPageChangeCallback()

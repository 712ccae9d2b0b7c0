package app.home

import com.bravemex.android.revamp.entity.Banner

/**
 * Told which banner of a BannerAdapter was tapped.
 */
interface BannerClickListener {
    fun onBannerClick(banner: Banner)
}

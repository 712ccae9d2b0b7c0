package app.home

import com.bravemex.android.revamp.entity.Banner

/** The screen behind a banner list: a tapped banner opens its link. */
interface BannerCallback : BannerClickListener {
    fun openBannerLink(banner: Banner)

    override fun onBannerClick(banner: Banner) = openBannerLink(banner)
}

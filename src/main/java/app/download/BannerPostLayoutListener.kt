package app.download

import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener

/** Lays the banner carousel out with the banners beside the centre one slightly smaller. */
class BannerPostLayoutListener : CarouselZoomPostLayoutListener(0.2f)

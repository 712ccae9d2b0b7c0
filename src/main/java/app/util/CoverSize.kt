package app.util

import app.utils.RxUtils

/** A cover's width as whole pixels for its placeholder. */
fun Int.toWidth(): Int = RxUtils.scaleWidth(this)

/** A cover's height as whole pixels for its placeholder. */
fun Int.toHeight(): Int = RxUtils.scaleHeight(this)

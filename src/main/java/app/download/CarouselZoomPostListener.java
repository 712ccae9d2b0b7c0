/*
 * Carousel zoom layout listener preset with a fixed factor of 0.2 passed to the library's
 * constructor.
 */
package app.download;

import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener;

/** @see com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener */
public final class CarouselZoomPostListener extends CarouselZoomPostLayoutListener {
    public CarouselZoomPostListener() {
        super(0.2f);
    }
}

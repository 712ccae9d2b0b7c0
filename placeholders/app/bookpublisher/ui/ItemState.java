// Placeholder until P2 writes app.bookpublisher.ui.ItemState (missing class: the banner list adapter BookBannerAdapter builds through ScreenFactory kind 12)
package app.bookpublisher.ui;

public class ItemState {
    public ItemState(boolean isCarousel, Object clickListener) {
    }
}

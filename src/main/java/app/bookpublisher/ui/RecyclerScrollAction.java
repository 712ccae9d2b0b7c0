/*
 * Kotlin callback that smooth-scrolls one of a banner holder's recyclers to the position it
 * receives. Kind 0 moves bannerRecycler2, and any other kind moves bannerRecycler.
 */
package app.bookpublisher.ui;

public final class RecyclerScrollAction implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final int kind;
    public final BannerPublisherViewHolder holder;

    public RecyclerScrollAction(BannerPublisherViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final kotlin.Unit invoke(Integer o) {
        final int kind = this.kind;
        // Unboxing the Integer here throws NullPointerException if a null position is passed.
        final int value = o;
        switch (kind) {
            case 0: {
                holder.getBinding().bannerRecycler2.smoothScrollToPosition(value);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                holder.getBinding().bannerRecycler.smoothScrollToPosition(value);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                holder.getBinding().bannerRecycler.smoothScrollToPosition(value);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

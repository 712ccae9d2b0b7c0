package app.bookpublisher.ui;

public final class RecyclerScrollAction implements L5.c_2 {
    public final int kind;
    public final BannerPublisherViewHolder holder;

    public RecyclerScrollAction(BannerPublisherViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        final int kind = this.kind;
        // The input must be a non-null Integer. Kind 0 targets bannerRecycler2, and every other
        // kind targets bannerRecycler.
        final int value = (Integer) o;
        switch (kind) {
            case 0: {
                holder.getBinding().bannerRecycler2.k0(value);
                return y5.A_2.a;
            }
            case 1: {
                holder.getBinding().bannerRecycler.k0(value);
                return y5.A_2.a;
            }
            default: {
                holder.getBinding().bannerRecycler.k0(value);
                return y5.A_2.a;
            }
        }
    }
}

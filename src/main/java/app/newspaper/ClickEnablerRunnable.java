/*
 * Re-enables one view of a NewspaperListViewHolder once a tap lock ends: mode 0 restores the cover
 * view, and every other mode restores the article holder.
 */
package app.newspaper;

public final class ClickEnablerRunnable implements Runnable {

    public final int mmode;
    public final NewspaperListViewHolder holder;

    public ClickEnablerRunnable(NewspaperListViewHolder holder, int mode) {
        this.mmode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Any mode other than 0 falls through to the article holder.
        switch (mmode) {
            case 0:
                run0();
                break;
            default:
                run2();
                break;
        }
    }

    private void run0() {
        holder.coverView.setClickable(true);
    }

    private void run2() {
        holder.articleHolder.setClickable(true);

    }
}

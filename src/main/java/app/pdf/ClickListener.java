/*
 * Click handler for a preview row: each click hands the bound PageData to the holder's item-click
 * callback.
 */
package app.pdf;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final PreviewViewHolder owner;
    public final PageData item;

    public ClickListener(PreviewViewHolder previewViewHolder, PageData pageData, int mode) {
        this.mode = mode;
        this.owner = previewViewHolder;
        this.item = pageData;
    }

    @Override
    public final void onClick(View view) {
        // All three branches make the same call, so the mode has no effect on the outcome.
        switch (this.mode) {
            case 0:
                // The callback is fetched from the holder at click time, not kept from
                // construction.
                this.owner.getOnItemClick().invoke(this.item);
                return;
            case 1:
                this.owner.getOnItemClick().invoke(this.item);
                return;
            default:
                this.owner.getOnItemClick().invoke(this.item);
                return;
        }
    }
}

/*
 * Holds a TwoTextBinding as a RecyclerView row. The binding's root becomes the item view, and the
 * binding stays exposed for setting both texts.
 */
package app.adapter2;

import app.binding.TwoTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderBindingHolder extends RecyclerView.ViewHolder {
    public final TwoTextBinding binding;

    public HeaderBindingHolder(TwoTextBinding twoTextBinding) {
        super(twoTextBinding.getRoot());
        this.binding = twoTextBinding;
    }

    public final TwoTextBinding getBinding() {
        return this.binding;
    }
}

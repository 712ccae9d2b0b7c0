package app.adapter2;

import app.binding.FooterItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item view is the footer binding's root, fixed for this holder's lifetime.
 */
public final class FooterBindingHolder extends RecyclerView.ViewHolder {
    public final FooterItemBinding binding;

    public FooterBindingHolder(FooterItemBinding footerItemBinding) {
        super(footerItemBinding.getRoot());
        this.binding = footerItemBinding;
    }

    public final FooterItemBinding getBinding() {
        return this.binding;
    }
}

package app.adapter2;

import app.viewbinding.ViewBinding;

import androidx.recyclerview.widget.V0_2;

/**
 * Accepts any ViewBinding; its root becomes this holder's item view.
 */
public final class ExtraBindingHolder extends V0_2 {
    public final ViewBinding binding;

    public ExtraBindingHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}

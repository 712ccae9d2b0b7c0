/*
 * Holds any ViewBinding as a RecyclerView row, using its root as the item view, so one holder type
 * serves layouts of differing binding types.
 */
package app.adapter2;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ExtraBindingHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public ExtraBindingHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}

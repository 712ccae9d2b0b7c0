/*
 * RecyclerView view holder that keeps a row's generated binding and the adapter that built it,
 * plus a cancel flag the adapter can set through setCancel.
 */
package app.library3;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public boolean cancel;

    public final LibraryDownloadAdapter owner;

    public final ItemBinding binding;


    public BindingViewHolder(LibraryDownloadAdapter owner, ItemBinding viewBinding) {
        // The binding's root view becomes the holder's itemView.
        super(viewBinding.getRoot());
        this.owner = owner;
        this.binding = viewBinding;
    }

    public final ItemBinding getBinding() {
        return binding;
    }

    public final void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}

/*
 * Holds a MemberItemBinding as a RecyclerView row, with its root as the item view. It also keeps a
 * reference to the TransactionAdapter passed in at creation.
 */
package app.adapter2;

import app.binding.MemberItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupBindingHolder extends RecyclerView.ViewHolder {
    public final TransactionAdapter owner;
    public final MemberItemBinding binding;

    public GroupBindingHolder(TransactionAdapter owner, MemberItemBinding memberItemBinding) {
        super(memberItemBinding.getRoot());
        this.owner = owner;
        this.binding = memberItemBinding;
    }

    public final MemberItemBinding getBinding() {
        return this.binding;
    }
}

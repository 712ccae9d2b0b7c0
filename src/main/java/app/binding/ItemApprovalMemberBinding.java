/*
 * Carries the four text views of one join-request row plus its root; nothing here inflates or
 * looks views up, so the caller supplies every view.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one join request row (layout item_approval_member), bound by ApprovalMemberAdapter. */
public final class ItemApprovalMemberBinding implements ViewBinding {
    /**
     * Unlike the text views, the root is private and reached only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView textDepartment;
    @NonNull public final TextView textHeader;
    @NonNull public final TextView textName;
    @NonNull public final TextView textNip;

    /**
     * Four TextView parameters sit in a row, so swapping two still compiles and fills the wrong
     * field.
     */
    public ItemApprovalMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textDepartment, @NonNull TextView textHeader,
            @NonNull TextView textName, @NonNull TextView textNip) {
        this.rootView = rootView;
        this.textDepartment = textDepartment;
        this.textHeader = textHeader;
        this.textName = textName;
        this.textNip = textNip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Keeps the views of the member-to-group sheet together: a cancel button, a save button and the
 * list, plus the root that getRoot returns. The caller builds it from views it has already looked
 * up, and this class neither inflates nor checks them.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the sheet that puts members into groups (layout
 * bottom_sheet_alvinor_setting_member_update_group), bound by the sheet itself.
 */
public final class AlvinorSettingMemberUpdateGroupBinding implements ViewBinding {
    /**
     * Unlike the other fields this one is private, so code outside reaches the root only through
     * getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MaterialButton cancelButton;
    @NonNull public final MaterialButton saveButton;
    @NonNull public final RecyclerView list;

    public AlvinorSettingMemberUpdateGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Builds one of two results for a setting activity, chosen by the kind given at construction. Kind
 * 0 inflates the setting layout, looks up each required child view in a fixed order and wraps them
 * all in an AlvinorSettingBinding, throwing if any child is absent. Any other kind returns
 * whatever the activity's static createLoadingSnackBar produces for that activity. As a Function0
 * it takes no arguments, so everything it needs comes from its two final fields.
 */
package app.alvinor.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingActivity;

import app.binding.AlvinorSettingBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond the activity and kind, so each invoke call repeats the full work: for kind
 * 0 that means a fresh inflation and a new binding object every time.
 */
public final class AlvinorSettingBindingFactory implements Function0<Object> {
    /**
     * Supplies the layout inflater for kind 0 and is the argument passed to the snack bar factory
     * for every other kind.
     */
    public final AlvinorSettingActivity activity;
    /**
     * Selects the branch in invoke: 0 builds the view binding, and every other value, negative
     * ones included, falls to the snack bar branch.
     */
    public final int kind;

    public AlvinorSettingBindingFactory(AlvinorSettingActivity alvinorSettingActivity, int kind2) {
        this.kind = kind2;
        this.activity = alvinorSettingActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Inflating with a null parent and attachToRoot false yields a detached view tree
                // that the caller must attach; its root is later cast to ConstraintLayout, which
                // throws ClassCastException if the layout root is another type.
                View view = this.activity.getLayoutInflater().inflate(R.layout.activity_perpustakaan_setting, null, false);
                // Carries the ID of the view currently being looked up, so after a break it still
                // names the child that was missing.
                int id;
                // Every child view is required; the first missing one is reported by its resource name
                missingId:
                {
                    // Each ID is stored before its lookup; if the assignment came after the null
                    // check, a break would leave the previous view's ID and the error would name
                    // the wrong child.
                    id = R.id.activity;
                    // findChildViewById returns null when no matching child is found, and each
                    // cast also throws ClassCastException if the view with that ID has a different
                    // type than the one expected here.
                    LinearLayout activityLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity);
                    if (activityLayout == null) {
                        break missingId;
                    }
                    id = R.id.button_add_member;
                    LinearLayout buttonAddMember = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_add_member);
                    if (buttonAddMember == null) {
                        break missingId;
                    }
                    id = R.id.button_collection;
                    LinearLayout buttonCollection = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_collection);
                    if (buttonCollection == null) {
                        break missingId;
                    }
                    // Unlike most rows here, this child and button_stop_demo must be Button
                    // instances rather than LinearLayout.
                    id = R.id.button_copy_nsp;
                    Button buttonCopyNsp = (Button) ViewBindings.findChildViewById(view, R.id.button_copy_nsp);
                    if (buttonCopyNsp == null) {
                        break missingId;
                    }
                    id = R.id.button_group;
                    LinearLayout buttonGroup = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_group);
                    if (buttonGroup == null) {
                        break missingId;
                    }
                    id = R.id.button_group_arrow;
                    ImageView buttonGroupArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.button_group_arrow);
                    if (buttonGroupArrow == null) {
                        break missingId;
                    }
                    id = R.id.button_history_activity;
                    LinearLayout buttonHistoryActivity = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_history_activity);
                    if (buttonHistoryActivity == null) {
                        break missingId;
                    }
                    id = R.id.button_member;
                    LinearLayout buttonMember = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_member);
                    if (buttonMember == null) {
                        break missingId;
                    }
                    id = R.id.button_member_permission;
                    LinearLayout buttonMemberPermission = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_member_permission);
                    if (buttonMemberPermission == null) {
                        break missingId;
                    }
                    id = R.id.button_publication_allocation;
                    LinearLayout buttonPublicationAllocation = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_publication_allocation);
                    if (buttonPublicationAllocation == null) {
                        break missingId;
                    }
                    id = R.id.button_queue_lending;
                    LinearLayout buttonQueueLending = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_queue_lending);
                    if (buttonQueueLending == null) {
                        break missingId;
                    }
                    id = R.id.button_remove_or_block_member;
                    LinearLayout buttonRemoveOrBlockMember = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_remove_or_block_member);
                    if (buttonRemoveOrBlockMember == null) {
                        break missingId;
                    }
                    id = R.id.button_stop_demo;
                    Button buttonStopDemo = (Button) ViewBindings.findChildViewById(view, R.id.button_stop_demo);
                    if (buttonStopDemo == null) {
                        break missingId;
                    }
                    id = R.id.collection_info;
                    TextView collectionInfo = (TextView) ViewBindings.findChildViewById(view, R.id.collection_info);
                    if (collectionInfo == null) {
                        break missingId;
                    }
                    id = R.id.groups;
                    LinearLayout groups = (LinearLayout) ViewBindings.findChildViewById(view, R.id.groups);
                    if (groups == null) {
                        break missingId;
                    }
                    id = R.id.holder_demo;
                    // The demo holder is the only child expected to be a ConstraintLayout.
                    ConstraintLayout holderDemo = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.holder_demo);
                    if (holderDemo == null) {
                        break missingId;
                    }
                    id = R.id.info_1;
                    TextView info1 = (TextView) ViewBindings.findChildViewById(view, R.id.info_1);
                    if (info1 == null) {
                        break missingId;
                    }
                    id = R.id.info_2;
                    TextView info2 = (TextView) ViewBindings.findChildViewById(view, R.id.info_2);
                    if (info2 == null) {
                        break missingId;
                    }
                    id = R.id.info_3;
                    TextView info3 = (TextView) ViewBindings.findChildViewById(view, R.id.info_3);
                    if (info3 == null) {
                        break missingId;
                    }
                    id = R.id.library_name;
                    TextView libraryName = (TextView) ViewBindings.findChildViewById(view, R.id.library_name);
                    if (libraryName == null) {
                        break missingId;
                    }
                    id = R.id.text_activity;
                    TextView textActivity = (TextView) ViewBindings.findChildViewById(view, R.id.text_activity);
                    if (textActivity == null) {
                        break missingId;
                    }
                    id = R.id.text_demo;
                    TextView textDemo = (TextView) ViewBindings.findChildViewById(view, R.id.text_demo);
                    if (textDemo == null) {
                        break missingId;
                    }
                    id = R.id.text_group;
                    TextView textGroup = (TextView) ViewBindings.findChildViewById(view, R.id.text_group);
                    if (textGroup == null) {
                        break missingId;
                    }
                    id = R.id.text_groups;
                    TextView textGroups = (TextView) ViewBindings.findChildViewById(view, R.id.text_groups);
                    if (textGroups == null) {
                        break missingId;
                    }
                    id = R.id.text_member_permission;
                    TextView textMemberPermission = (TextView) ViewBindings.findChildViewById(view, R.id.text_member_permission);
                    if (textMemberPermission == null) {
                        break missingId;
                    }
                    id = R.id.toolbar;
                    // The toolbar is checked last, so it is reported as missing only when every
                    // earlier child was found.
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar == null) {
                        break missingId;
                    }
                    // Arguments follow the same order as the lookups above, root first; the
                    // binding constructor takes them by position, so reordering either side can
                    // pass a view into the wrong slot, or fail to compile where the types differ.
                    return new AlvinorSettingBinding((ConstraintLayout) view,
                            activityLayout, buttonAddMember, buttonCollection, buttonCopyNsp,
                            buttonGroup, buttonGroupArrow, buttonHistoryActivity, buttonMember,
                            buttonMemberPermission, buttonPublicationAllocation, buttonQueueLending, buttonRemoveOrBlockMember,
                            buttonStopDemo, collectionInfo, groups, holderDemo,
                            info1, info2, info3, libraryName, textActivity,
                            textDemo, textGroup, textGroups, textMemberPermission, toolbar);
                }
                // Reached only through a break; getResourceName gives the package-qualified form,
                // so a missing button_copy_nsp is reported as package:id/button_copy_nsp.
                String resourceName = view.getResources().getResourceName(id);
                // Throwing here means a binding is only returned after every lookup succeeded, so
                // no caller receives one holding a null view.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // Every kind other than 0 lands here, so a new kind needs its own case above or it
                // will produce the snack bar instead.
                return AlvinorSettingActivity.createLoadingSnackBar(this.activity);
        }
    }
}

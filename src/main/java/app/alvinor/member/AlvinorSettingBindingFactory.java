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
import app.util.function.ZeroArgFunction;
import app.view.ViewFinder;

/**
 * Zero-argument factory whose result depends on kind. Kind 0 inflates the settings screen and
 * binds every child view. Any other value returns the result of the activity's loading-snackbar
 * lambda.
 */
public final class AlvinorSettingBindingFactory implements ZeroArgFunction {
    public final AlvinorSettingActivity activity;
    public final int kind;

    public AlvinorSettingBindingFactory(AlvinorSettingActivity alvinorSettingActivity, int kind2) {
        this.kind = kind2;
        this.activity = alvinorSettingActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The parent is null and attachToRoot is false, so the returned root is not
                // attached to anything. Layout params declared on the XML root are not applied
                // here.
                View view = this.activity.getLayoutInflater().inflate(R.layout.activity_perpustakaan_setting, null, false);
                // Holds the resource id being looked up when a break happens, so the error names
                // exactly the first absent view.
                int id;
                // Every child view is required; the first missing one is reported by its resource name
                missingId:
                {
                    // Each id is assigned before its lookup. If a lookup ran first, a failure
                    // would report the previous view's name.
                    id = R.id.activity;
                    // The casts only guard against absence. A view that exists with a different
                    // type throws ClassCastException, not the NullPointerException below.
                    LinearLayout activityLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.activity, view);
                    if (activityLayout == null) {
                        break missingId;
                    }
                    id = R.id.button_add_member;
                    LinearLayout buttonAddMember = (LinearLayout) ViewFinder.findChildViewById(R.id.button_add_member, view);
                    if (buttonAddMember == null) {
                        break missingId;
                    }
                    id = R.id.button_collection;
                    LinearLayout buttonCollection = (LinearLayout) ViewFinder.findChildViewById(R.id.button_collection, view);
                    if (buttonCollection == null) {
                        break missingId;
                    }
                    id = R.id.button_copy_nsp;
                    Button buttonCopyNsp = (Button) ViewFinder.findChildViewById(R.id.button_copy_nsp, view);
                    if (buttonCopyNsp == null) {
                        break missingId;
                    }
                    id = R.id.button_group;
                    LinearLayout buttonGroup = (LinearLayout) ViewFinder.findChildViewById(R.id.button_group, view);
                    if (buttonGroup == null) {
                        break missingId;
                    }
                    id = R.id.button_group_arrow;
                    ImageView buttonGroupArrow = (ImageView) ViewFinder.findChildViewById(R.id.button_group_arrow, view);
                    if (buttonGroupArrow == null) {
                        break missingId;
                    }
                    id = R.id.button_history_activity;
                    LinearLayout buttonHistoryActivity = (LinearLayout) ViewFinder.findChildViewById(R.id.button_history_activity, view);
                    if (buttonHistoryActivity == null) {
                        break missingId;
                    }
                    id = R.id.button_member;
                    LinearLayout buttonMember = (LinearLayout) ViewFinder.findChildViewById(R.id.button_member, view);
                    if (buttonMember == null) {
                        break missingId;
                    }
                    id = R.id.button_member_permission;
                    LinearLayout buttonMemberPermission = (LinearLayout) ViewFinder.findChildViewById(R.id.button_member_permission, view);
                    if (buttonMemberPermission == null) {
                        break missingId;
                    }
                    id = R.id.button_publication_allocation;
                    LinearLayout buttonPublicationAllocation = (LinearLayout) ViewFinder.findChildViewById(R.id.button_publication_allocation, view);
                    if (buttonPublicationAllocation == null) {
                        break missingId;
                    }
                    id = R.id.button_queue_lending;
                    LinearLayout buttonQueueLending = (LinearLayout) ViewFinder.findChildViewById(R.id.button_queue_lending, view);
                    if (buttonQueueLending == null) {
                        break missingId;
                    }
                    id = R.id.button_remove_or_block_member;
                    LinearLayout buttonRemoveOrBlockMember = (LinearLayout) ViewFinder.findChildViewById(R.id.button_remove_or_block_member, view);
                    if (buttonRemoveOrBlockMember == null) {
                        break missingId;
                    }
                    id = R.id.button_stop_demo;
                    Button buttonStopDemo = (Button) ViewFinder.findChildViewById(R.id.button_stop_demo, view);
                    if (buttonStopDemo == null) {
                        break missingId;
                    }
                    id = R.id.collection_info;
                    TextView collectionInfo = (TextView) ViewFinder.findChildViewById(R.id.collection_info, view);
                    if (collectionInfo == null) {
                        break missingId;
                    }
                    id = R.id.groups;
                    LinearLayout groups = (LinearLayout) ViewFinder.findChildViewById(R.id.groups, view);
                    if (groups == null) {
                        break missingId;
                    }
                    id = R.id.holder_demo;
                    ConstraintLayout holderDemo = (ConstraintLayout) ViewFinder.findChildViewById(R.id.holder_demo, view);
                    if (holderDemo == null) {
                        break missingId;
                    }
                    id = R.id.info_1;
                    TextView info1 = (TextView) ViewFinder.findChildViewById(R.id.info_1, view);
                    if (info1 == null) {
                        break missingId;
                    }
                    id = R.id.info_2;
                    TextView info2 = (TextView) ViewFinder.findChildViewById(R.id.info_2, view);
                    if (info2 == null) {
                        break missingId;
                    }
                    id = R.id.info_3;
                    TextView info3 = (TextView) ViewFinder.findChildViewById(R.id.info_3, view);
                    if (info3 == null) {
                        break missingId;
                    }
                    id = R.id.library_name;
                    TextView libraryName = (TextView) ViewFinder.findChildViewById(R.id.library_name, view);
                    if (libraryName == null) {
                        break missingId;
                    }
                    id = R.id.text_activity;
                    TextView textActivity = (TextView) ViewFinder.findChildViewById(R.id.text_activity, view);
                    if (textActivity == null) {
                        break missingId;
                    }
                    id = R.id.text_demo;
                    TextView textDemo = (TextView) ViewFinder.findChildViewById(R.id.text_demo, view);
                    if (textDemo == null) {
                        break missingId;
                    }
                    id = R.id.text_group;
                    TextView textGroup = (TextView) ViewFinder.findChildViewById(R.id.text_group, view);
                    if (textGroup == null) {
                        break missingId;
                    }
                    id = R.id.text_groups;
                    TextView textGroups = (TextView) ViewFinder.findChildViewById(R.id.text_groups, view);
                    if (textGroups == null) {
                        break missingId;
                    }
                    id = R.id.text_member_permission;
                    TextView textMemberPermission = (TextView) ViewFinder.findChildViewById(R.id.text_member_permission, view);
                    if (textMemberPermission == null) {
                        break missingId;
                    }
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                    if (toolbar == null) {
                        break missingId;
                    }
                    // The root cast assumes the layout's root element is a ConstraintLayout.
                    // Argument order must match the binding constructor exactly. Many arguments
                    // share a type (LinearLayout, TextView), so a swapped pair still compiles and
                    // binds the wrong views.
                    return new AlvinorSettingBinding((ConstraintLayout) view,
                            activityLayout, buttonAddMember, buttonCollection, buttonCopyNsp,
                            buttonGroup, buttonGroupArrow, buttonHistoryActivity, buttonMember,
                            buttonMemberPermission, buttonPublicationAllocation, buttonQueueLending, buttonRemoveOrBlockMember,
                            buttonStopDemo, collectionInfo, groups, holderDemo,
                            info1, info2, info3, libraryName, textActivity,
                            textDemo, textGroup, textGroups, textMemberPermission, toolbar);
                }
                // Reached only through a break. getResourceName returns the full
                // "package:type/entry" name for the id that was missing.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // Every kind other than 0 lands here.
                return AlvinorSettingActivity.createLoadingSnackBar$lambda$1(this.activity);
        }
    }
}

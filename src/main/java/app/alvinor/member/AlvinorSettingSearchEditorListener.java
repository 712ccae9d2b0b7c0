/*
 * Turns the keyboard search action on a search field into a Search event for one of three screens'
 * view models, chosen by kind: 0 for the blocked member list, 1 for the member list and any other
 * value for publication allocation. The field's full text is sent as the query.
 */
package app.alvinor.member;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBlockedMemberListActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberListActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationActivity;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEvent;

import app.ui.base2.BaseActivity;

public final class AlvinorSettingSearchEditorListener implements TextView.OnEditorActionListener {
    /**
     * Typed as BaseActivity so one class serves all three screens; each branch casts it to a
     * concrete activity, so the kind must match the host passed in or the cast throws
     * ClassCastException.
     */
    public final BaseActivity host;
    public final int kind;

    public AlvinorSettingSearchEditorListener(BaseActivity baseActivity, int kind2) {
        this.kind = kind2;
        this.host = baseActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                // Only IME_ACTION_SEARCH is handled; returning true marks the action consumed,
                // while false for any other action, such as done or next, leaves it to the default
                // editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((AlvinorSettingBlockedMemberListActivity) this.host).getViewModel()
                            .onEvent(new AlvinorSettingMemberListEvent.Search(textView.getText().toString()));
                    return true;
                }
                return false;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((AlvinorSettingMemberListActivity) this.host).getViewModel()
                            .onEvent(new AlvinorSettingMemberListEvent.Search(textView.getText().toString()));
                    return true;
                }
                return false;
            default:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((AlvinorSettingPublicationAllocationActivity) this.host).getViewModel()
                            .onEvent(new AlvinorSettingPublicationAllocationEvent.Search(textView.getText().toString()));
                    return true;
                }
                return false;
        }
    }
}

package app.alvinor.member;

import com.bravemex.android.revamp.entity.alvinor.OptionValue;
import com.bravemex.android.revamp.entity.alvinor.OptionValueHeaderResponse;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingUpdateQueueAndLendBottomActivity;

import java.util.List;

import L5.c_2;
import W5.y_2;
import app.util2.Resource;
import app.util2.ResourceStatus;
import y5.A_2;
import z5.D;

/**
 * Callback taking one argument, chosen by kind. Kind 0 renders a loaded option list. Kind 1 reacts
 * to an update result. Any other kind forwards a clicked OptionValue.
 */
public final class AlvinorSettingUpdateQueueLendCallback implements c_2 {
    public final AlvinorSettingUpdateQueueAndLendBottomActivity activity;
    public final int kind;

    public AlvinorSettingUpdateQueueLendCallback(AlvinorSettingUpdateQueueAndLendBottomActivity alvinorSettingUpdateQueueAndLendBottomActivity, int kind2) {
        this.kind = kind2;
        this.activity = alvinorSettingUpdateQueueAndLendBottomActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Resource resource = (Resource) obj;
                // Ordinal 0 renders the data. Ordinals 1 to 3 are accepted and ignored. Any other
                // ordinal throws, so a new ResourceStatus constant needs handling here.
                int ordinal = resource.getStatus().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        throw new y_2();
                    }
                } else {
                    OptionValueHeaderResponse data = (OptionValueHeaderResponse) resource.getData();
                    List options;
                    // Absent data and absent options both fall back to D.a.
                    if (data == null || (options = data.getOptions()) == null) {
                        options = D.a;
                    }
                    this.activity.optionAdapter.submitList(options);
                    // The first selected option is highlighted; 0 when none is selected
                    OptionValueHeaderResponse selectedData = (OptionValueHeaderResponse) resource.getData();
                    // Only the first option with selected true counts. For values 7 (unselected),
                    // 14 (selected) and 21 (selected), 14 is used.
                    int value = 0;
                    if (selectedData != null) {
                        List<OptionValue> selectedOptions = selectedData.getOptions();
                        if (selectedOptions != null) {
                            for (OptionValue option : selectedOptions) {
                                if (option.getSelected()) {
                                    value = option.getValue();
                                    break;
                                }
                            }
                        }
                    }
                    this.activity.optionAdapter.setSelected(value);
                    OptionValueHeaderResponse headerData = (OptionValueHeaderResponse) resource.getData();
                    // The header text becomes null when there is no data.
                    this.activity.getBinding().textHeader.setText(headerData != null ? headerData.getHeader() : null);
                }
                return A_2.a;
            }
            case 1: {
                ResourceStatus status = ((Resource) obj).getStatus();
                // Cases are the values of the mapping table, not raw ordinals. Mapped 1 refreshes
                // the activity view model and then dismisses. Mapped 2 to 4 do nothing. Anything
                // else throws.
                switch (AlvinorSettingUpdateQueueLendWhenMappings.$EnumSwitchMapping$0[status.ordinal()]) {
                    case 1:
                        this.activity.getActivityViewModel().refresh();
                        this.activity.dismiss();
                        break;
                    case 2:
                    case 3:
                    case 4:
                        break;
                    default:
                        throw new y_2();
                }
                return A_2.a;
            }
            default:
                // The argument must be an OptionValue for this kind.
                AlvinorSettingUpdateQueueAndLendBottomActivity.Init$lambda$1(this.activity, (OptionValue) obj);
                return A_2.a;
        }
    }
}

/*
 * Acts as a Kotlin callback for the queue and lending update activity, with kind picking its role.
 * Kind 0 consumes the options resource, filling the adapter, its selected value and the header
 * text. Kind 1 consumes the update result, refreshing the activity view model and dismissing on
 * success. Any other kind forwards a tapped OptionValue, together with the activity's borrow flag,
 * to the view model.
 */
package app.alvinor.member;

import com.bravemex.android.revamp.entity.alvinor.OptionValue;
import com.bravemex.android.revamp.entity.alvinor.OptionValueHeaderResponse;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingUpdateQueueAndLendBottomActivity;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util2.Resource;
import app.util2.ResourceStatus;
import java.util.Collections;

public final class AlvinorSettingUpdateQueueLendCallback implements Function1<Object, Object> {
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
                int ordinal = resource.getStatus().ordinal();
                // Only the status with ordinal 0 updates the screen; ordinals 1 to 3 return
                // without any change, and any higher ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    OptionValueHeaderResponse data = (OptionValueHeaderResponse) resource.getData();
                    List options;
                    // Absent data and absent options both fall back to an empty list.
                    if (data == null || (options = data.getOptions()) == null) {
                        options = Collections.emptyList();
                    }
                    // Submitting the empty fallback clears rows left from an earlier response
                    // instead of leaving them on screen.
                    this.activity.getAdapter().submitList(options);
                    // The first selected option is highlighted; 0 when none is selected
                    OptionValueHeaderResponse selectedData = (OptionValueHeaderResponse) resource.getData();
                    int value = 0;
                    if (selectedData != null) {
                        List<OptionValue> selectedOptions = selectedData.getOptions();
                        if (selectedOptions != null) {
                            // The scan stops at the first selected option; for options with values
                            // 3, 7 and 9 where only 7 and 9 are selected, the adapter gets 7.
                            for (OptionValue option : selectedOptions) {
                                if (option.getSelected()) {
                                    value = option.getValue();
                                    break;
                                }
                            }
                        }
                    }
                    this.activity.getAdapter().setSelected(value);
                    OptionValueHeaderResponse headerData = (OptionValueHeaderResponse) resource.getData();
                    // With no data the header text is set to null, which clears any header shown
                    // before.
                    this.activity.getBinding().header.setText(headerData != null ? headerData.getHeader() : null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResourceStatus status = ((Resource) obj).getStatus();
                // SUCCESS refreshes the activity view model and then dismisses. The other three
                // statuses of the four do nothing. Anything else throws.
                switch (status) {
                    case SUCCESS:
                        // The refresh is requested before dismiss, so it is issued even though
                        // this screen closes right after.
                        this.activity.getActivityViewModel().refresh();
                        this.activity.dismiss();
                        break;
                    case ERROR:
                    case LOADING:
                    case EMPTY:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            default:
                // The cast assumes this kind is only invoked with an OptionValue; getShowBorrow is
                // read anew at each call.
                this.activity.getViewModel().onSelect((OptionValue) obj, this.activity.getShowBorrow());
                return Unit.INSTANCE;
        }
    }
}

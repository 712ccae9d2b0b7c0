/*
 * Shared click handler for toolbar navigation buttons across many screens; the mode given at
 * construction names the screen and its action. Most modes cast the target to that screen and pop
 * the back stack through its back dispatcher. A few do something else: mode 6 toggles a help
 * drawer, mode 26 delegates to the register screen's own back handler, mode 28 calls the
 * activity's onBackPressed directly, and any unlisted mode updates the library screen's floating
 * button. The mode and target must match, or the cast throws ClassCastException on click.
 */
package app.download;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.HelpActivity;
import com.bravemex.android.auth.NewForgotPasswordActivity;
import com.bravemex.android.library.LibraryActivity;
import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity;
import com.bravemex.android.revamp.ui.account.VerifyEmailActivity;
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionActivity;
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity;
import com.bravemex.android.revamp.ui.alvinor.AlvinorInfoBannerActivity;
import com.bravemex.android.revamp.ui.alvinor.AlvinorLoanActivity;
import com.bravemex.android.revamp.ui.alvinor.AlvinorMemberSettingActivity;
import com.bravemex.android.revamp.ui.alvinor.AlvinorSearchActivity;
import com.bravemex.android.revamp.ui.alvinor.library.AlvinorPrimeLibraryActivity;
import com.bravemex.android.revamp.ui.alvinor.queue.AlvinorLoanQueueActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorAddMemberActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingApprovalMemberActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingCollectionActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingCollectionByGroupActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingConfirmationApprovalMemberActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingHistoryActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingListActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberUpdateProfileActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationEditActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingQueueAndLendActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionDetailActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus.AlvinorSettingStatusMemberActivity;
import com.bravemex.android.revamp.ui.setting.about.AboutAppActivity;

import app.ui.base.BaseActivity;

public final class BackNavigationClickListener implements View.OnClickListener
{
    /**
     * Held as the common base type; each branch casts it to the concrete screen its mode expects.
     */
    public final BaseActivity target;
    /**
     * Fixed at construction. Values 0 to 28 each have their own branch, and anything else goes to
     * the default.
     */
    public final int mode;

    /**
     * Nothing here checks that mode and target agree, so a mismatch only shows up when the button
     * is clicked.
     */
    public BackNavigationClickListener(BaseActivity target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 to 5, 7 to 25 and 27 all pop the back stack the same way, through the activity's
        // dispatcher, which runs any enabled back callbacks before falling back to the default
        // back action.
        switch (mode) {
            // The cast checks the target at click time. For example, mode 0 with a search screen
            // target throws ClassCastException, while mode 5 with the same target pops that
            // screen.
            case 0: ((AlvinorCollectionActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 1: ((AlvinorCollectionDetailActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 2: ((AlvinorInfoBannerActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 3: ((AlvinorLoanActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 4: ((AlvinorMemberSettingActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 5: ((AlvinorSearchActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 6: {
                // Toggle the help drawer
                BaseActivity helpActivity = (HelpActivity) target;
                // The drawer's open state decides the direction, so repeated taps alternate
                // between closing and opening the same drawer view.
                if (helpActivity.getDrawerLayout().isDrawerOpen(helpActivity.getDrawerView())) {
                    helpActivity.getDrawerLayout().closeDrawer(helpActivity.getDrawerView());
                } else {
                    helpActivity.getDrawerLayout().openDrawer(helpActivity.getDrawerView());
                }
                break;
            }
            case 7: ((AlvinorPrimeLibraryActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 8: ((AlvinorLoanQueueActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 9: ((NewForgotPasswordActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 10: ((AlvinorAddMemberActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 11: ((AlvinorSettingActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 12: ((AlvinorSettingApprovalMemberActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 13: ((AlvinorSettingCollectionActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 14: ((AlvinorSettingCollectionByGroupActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 15: ((AlvinorSettingConfirmationApprovalMemberActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 16: ((AlvinorSettingGroupActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 17: ((AlvinorSettingHistoryActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 18: ((AlvinorSettingListActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 19: ((AlvinorSettingMemberUpdateProfileActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 20: ((AlvinorSettingPublicationAllocationActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 21: ((AlvinorSettingPublicationAllocationEditActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 22: ((AlvinorSettingQueueAndLendActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 23: ((AlvinorSettingTransactionDetailActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 24: ((AlvinorSettingTransactionInVoiceActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            case 25: ((AlvinorSettingStatusMemberActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            // The register screen handles the tap through its own static handler instead of the
            // dispatcher.
            case 26: FillDataRegisterActivity.handleBackClick((FillDataRegisterActivity) target); break;
            case 27: ((VerifyEmailActivity) target).getOnBackPressedDispatcher().onBackPressed(); break;
            // This branch calls onBackPressed on the activity directly rather than going through
            // the dispatcher.
            case 28: ((AboutAppActivity) target).onBackPressed(); break;
            // Any other mode, negatives included, treats the target as the library screen and
            // calls updateFab with false and true; nothing here navigates back.
            default: ((LibraryActivity) target).updateFab(false, true); break;
            
        }
    }
}

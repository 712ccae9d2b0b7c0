/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and a case number, and onClick switches on that number, casts the target to the
 * type that case expects and acts on it. Most cases send the target screen back, either through
 * its back-press dispatcher or its own onBackPressed, or they finish it. Others toggle a drawer,
 * scroll a list to its top, or flip a static group-by-publisher flag and reload. One case
 * validates a profile form and then either saves it or launches email verification. Target and
 * case are fixed at construction, so one instance performs the same action on every click.
 */
package app.library;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.R;
import com.bravemex.android.library.LibraryBookActivity;
import com.bravemex.android.library.LibraryBookFragment;
import com.bravemex.android.library.LibraryNewspaperActivity;
import com.bravemex.android.library.LibraryNewspaperArticleFragment;
import com.bravemex.android.library.LibraryZineActivity;
import com.bravemex.android.library.LibraryZineFragment;
import com.bravemex.android.newspaper.NewspaperEditorialActivity;
import com.bravemex.android.newspaper.NewspaperFocusActivity;
import com.bravemex.android.newspaper.NewspaperOnlineActivity;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineArticleFragment;
import com.bravemex.android.newspaper.fragment.NewspaperSegmentArticleFragment;
import com.bravemex.android.payment.PaymentArticleMethodActivity;
import com.bravemex.android.payment.PaymentBrowser;
import com.bravemex.android.revamp.entity.Profile;
import com.bravemex.android.revamp.ui.account.VerifyEmailActivity;
import com.bravemex.android.revamp.ui.article.BookYearArticleActivity;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherDescriptionActivity;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherGroupActivity;
import com.bravemex.android.revamp.ui.edisi.book.peltevan.PelteVanActivity;
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity;
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperPublisherDescriptionActivity;
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity;
import com.bravemex.android.revamp.ui.setting.purchase.PurchaseDoneDetailActivity;
import com.bravemex.android.revamp.ui.setting.purchase.PurchaseSettingActivity;
import com.bravemex.android.revamp.ui.setting.purchase.PurchaseWaitingDetailActivity;
import com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingActivity;
import com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingDetailActivity;
import com.bravemex.android.revamp.ui.setting.venture.VentureDetailActivity;
import com.bravemex.android.revamp.ui.setting.venture.VentureSettingActivity;
import com.bravemex.android.revamp.ui.setting.voucher.VoucherActivity;
import com.bravemex.android.revamp.ui.setting.voucher.VoucherYearbookDetailActivity;
import com.bravemex.android.setting.ProfileActivity;
import com.bravemex.android.setting.SettingActivity;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.TimeZone;


import account.AccountFlow;

import util.DataUtils;

public final class ClickHandler implements View.OnClickListener
{
    /**
     * Selects the branch in onClick, and with it the type that target must have. Cases 0 to 28
     * each have a branch, and every other value falls to default.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on. It is cast on every click, so a target that does not
     * match caseId throws ClassCastException only when the view is clicked.
     */
    public final Object target;
    
    /**
     * Neither argument is checked here; pairing target with the right caseId is the caller's rule.
     */
    public ClickHandler(final Object target, final int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        final Object target = this.target;
        // Each case returns right after its action, so no case falls through into another.
        switch (this.caseId) {
            // Reached for any caseId outside 0 to 28, negative ones included. It sends a
            // NewspaperPublisherDescriptionActivity back through its OnBackPressedDispatcher,
            // which runs the enabled OnBackPressedCallbacks and otherwise falls back to the
            // activity's default back handling.
            default: {
                final int constant = NewspaperPublisherDescriptionActivity.DEFAULT_VALUE;
                ((NewspaperPublisherDescriptionActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 28: {
                // The activity's drawer is opened or closed by a static helper that takes the
                // activity as its argument.
                NewspaperActivity.toggleDrawer((NewspaperActivity)target);
                return;
            }
            case 27: {
                final int defaultInt = SettingActivity.DEFAULT_INT;
                // The drawer getters are called again for each step instead of reusing drawerView,
                // so they must return the same views throughout this click.
                final SettingActivity settingActivity = (SettingActivity)target;
                // Nothing happens unless both drawerLayout and drawerView are set. Whether the drawer
                // view is open decides whether it is closed or opened.
                if (settingActivity.getDrawerLayout() != null) {
                    final View drawerView = settingActivity.getDrawerView();
                    if (drawerView != null) {
                        if (settingActivity.getDrawerLayout().isDrawerOpen(drawerView)) {
                            settingActivity.getDrawerLayout().closeDrawer(settingActivity.getDrawerView());
                        }
                        else {
                            settingActivity.getDrawerLayout().openDrawer(settingActivity.getDrawerView());
                        }
                    }
                }
                return;
            }
            // Cases 26, 23, 19, 8, 4 and 2 call the activity's own onBackPressed rather than going
            // through its dispatcher.
            case 26: {
                final int defaultInt2 = ProfileActivity.DEFAULT_INT;
                ((ProfileActivity)target).onBackPressed();
                return;
            }
            // Cases 25, 24, 22, 21, 18, 17, 14 to 10 and 6 use the same dispatcher call as the
            // default case.
            case 25: {
                final int defaultIndex = PelteVanActivity.defaultIndex;
                ((PelteVanActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 24: {
                final int unset = BookPublisherGroupActivity.UNSET;
                ((BookPublisherGroupActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 23: {
                final int unset2 = BookPublisherDescriptionActivity.UNSET;
                ((BookPublisherDescriptionActivity)target).onBackPressed();
                return;
            }
            case 22: {
                final int constant2 = VoucherYearbookDetailActivity.DEFAULT_VALUE;
                ((VoucherYearbookDetailActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 21: {
                final int defaultValue = VoucherActivity.DEFAULT_VALUE;
                ((VoucherActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            // This case calls the browser's finishIfDone instead of a back press.
            case 20: {
                final int constant3 = PaymentBrowser.DEFAULT_VALUE;
                ((PaymentBrowser)target).finishIfDone();
                return;
            }
            case 19: {
                final int defaultCode = PaymentArticleMethodActivity.defaultCode;
                ((PaymentArticleMethodActivity)target).onBackPressed();
                return;
            }
            case 18: {
                final int constant4 = VentureSettingActivity.DEFAULT_VALUE;
                ((VentureSettingActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 17: {
                final int constant5 = VentureDetailActivity.DEFAULT_VALUE;
                ((VentureDetailActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            // This case only asks NewspaperSegmentArticleFragment to reloadData; nothing else on
            // the screen changes here.
            case 16: {
                ((NewspaperSegmentArticleFragment)target).reloadData();
                return;
            }
            case 15: {
                // Pending refreshTask callbacks are removed before the list scrolls to the top,
                // and then the to-top view is hidden.
                final NewspaperOnlineArticleFragment newspaperOnlineArticleFragment = (NewspaperOnlineArticleFragment)target;
                newspaperOnlineArticleFragment.handler.removeCallbacks(newspaperOnlineArticleFragment.refreshTask);
                newspaperOnlineArticleFragment.recyclerView.scrollToPosition(0);
                newspaperOnlineArticleFragment.toTopView.setVisibility(View.GONE);
                // Which object reaches the flying menu depends on the host. Under
                // NewspaperOnlineActivity the fragment's activity field toggles it; otherwise
                // parentOnlineFragment shows it. The reference for the current host therefore has
                // to be set before clicks arrive.
                if (newspaperOnlineArticleFragment.getActivity() instanceof NewspaperOnlineActivity) {
                    newspaperOnlineArticleFragment.activity.toggleFlyingMenu();
                }
                else {
                    newspaperOnlineArticleFragment.parentOnlineFragment.showFlyingMenu();
                }
                return;
            }
            case 14: {
                final int constant6 = SubscriptionSettingDetailActivity.DEFAULT_VALUE;
                ((SubscriptionSettingDetailActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 13: {
                final int constant7 = SubscriptionSettingActivity.DEFAULT_VALUE;
                ((SubscriptionSettingActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 12: {
                final int constant8 = PurchaseWaitingDetailActivity.DEFAULT_VALUE;
                ((PurchaseWaitingDetailActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 11: {
                final int constant9 = PurchaseSettingActivity.DEFAULT_VALUE;
                ((PurchaseSettingActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 10: {
                final int constant10 = PurchaseDoneDetailActivity.DEFAULT_VALUE;
                ((PurchaseDoneDetailActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            // Case 9 needs uiHandler, listener, listView and toTopButton to be set on the
            // NewspaperFocusActivity before any click.
            case 9: {
                // Same order as cases 3 and 15: drop the queued listener callback first, then scroll
                // to the top, then hide the to-top button.
                final NewspaperFocusActivity newspaperFocusActivity = (NewspaperFocusActivity)target;
                newspaperFocusActivity.uiHandler.removeCallbacks(newspaperFocusActivity.listener);
                newspaperFocusActivity.listView.scrollToPosition(0);
                newspaperFocusActivity.toTopButton.setVisibility(View.GONE);
                return;
            }
            case 8: {
                final int defaultId = NewspaperEditorialActivity.DEFAULT_ID;
                ((NewspaperEditorialActivity)target).onBackPressed();
                return;
            }
            case 7: {
                final int defaultCode2 = ProfileSettingActivity.defaultCode;
                // Validates the profile form. valid is the running result, 1 for valid and 0 once
                // any check fails. Checks never stop early, so every failing field gets its error
                // and is emptied in one click.
                final ProfileSettingActivity profileSettingActivity = (ProfileSettingActivity)target;
                // When a layout has no EditText, the ternary passes null to String.valueOf, which
                // returns the four-character text "null". That field therefore passes the
                // emptiness test, and the same holds for every field read below.
                final EditText emailText = profileSettingActivity.getBinding().emailLayout.getEditText();
                // valid starts from the result of the email emptiness check. Every later check can
                // only lower it to 0, never raise it.
                int valid;
                if (String.valueOf(emailText != null ? emailText.getText() : null).length() == 0) {
                    // Every failure follows one pattern: set the layout's error, empty its text
                    // and clear valid. Later reads of the same field therefore see the emptied
                    // text.
                    profileSettingActivity.getBinding().emailLayout.setError("Email tidak boleh kosong");
                    final EditText emailReset = profileSettingActivity.getBinding().emailLayout.getEditText();
                    if (emailReset != null) {
                        emailReset.setText("");
                    }
                    valid = 0;
                }
                else {
                    valid = 1;
                }
                final EditText emailText2 = profileSettingActivity.getBinding().emailLayout.getEditText();
                // This reads the email after the emptiness check, so a field just emptied there is
                // tested as empty text. If DataUtils rejects it, this message replaces the
                // previous one on the same layout.
                if (!DataUtils.isValidEmail(String.valueOf(emailText2 != null ? emailText2.getText() : null))) {
                    profileSettingActivity.getBinding().emailLayout.setError("Email tidak valid");
                    final EditText emailReset2 = profileSettingActivity.getBinding().emailLayout.getEditText();
                    if (emailReset2 != null) {
                        emailReset2.setText("");
                    }
                    valid = 0;
                }
                // Name, and below it city and country, are only tested for being non-empty, with
                // no check on their content.
                final EditText nameText = profileSettingActivity.getBinding().nameLayout.getEditText();
                if (String.valueOf(nameText != null ? nameText.getText() : null).length() == 0) {
                    profileSettingActivity.getBinding().nameLayout.setError("Nama tidak boleh kosong");
                    final EditText nameReset = profileSettingActivity.getBinding().nameLayout.getEditText();
                    if (nameReset != null) {
                        nameReset.setText("");
                    }
                    valid = 0;
                }
                final EditText yearText = profileSettingActivity.getBinding().birthYearLayout.getEditText();
                if (String.valueOf(yearText != null ? yearText.getText() : null).length() == 0) {
                    profileSettingActivity.getBinding().birthYearLayout.setError("Tahun lahir tidak boleh kosong");
                    final EditText yearReset = profileSettingActivity.getBinding().birthYearLayout.getEditText();
                    if (yearReset != null) {
                        yearReset.setText("");
                    }
                    valid = 0;
                }
                // The age check accepts a birth year from currentYear - 80 to currentYear - 13
                // inclusive. A year 13 below the current one passes, a year 12 below fails the
                // first check, and a year 81 below fails the second.
                int currentYear;
                // java.time.LocalDate exists from API level 26. Older devices read the year from
                // Calendar.
                if (Build.VERSION.SDK_INT >= 26) {
                    currentYear = LocalDate.now().getYear();
                }
                else {
                    // Calendar.getInstance with the default time zone and the current Date yields
                    // the local year, matching LocalDate.now, which also uses the default zone.
                    final Calendar instance = Calendar.getInstance(TimeZone.getDefault());
                    instance.setTime(new Date());
                    currentYear = instance.get(Calendar.YEAR);
                }
                final EditText yearText2 = profileSettingActivity.getBinding().birthYearLayout.getEditText();
                final String value3 = String.valueOf(yearText2 != null ? yearText2.getText() : null);
                int birthYear;
                // An empty field becomes 0, which is below currentYear - 80, so the second age
                // error replaces the empty-field message set above. Text that is not a plain
                // integer makes Integer.parseInt throw NumberFormatException, which propagates out
                // of onClick before anything is saved.
                if (value3.length() == 0) {
                    birthYear = 0;
                }
                else {
                    birthYear = Integer.parseInt(value3);
                }
                // The comparison is strict, so a birth year of exactly currentYear - 13 passes.
                if (birthYear > currentYear - 13) {
                    profileSettingActivity.getBinding().birthYearLayout.setError("Usia minimum pendaftaran adalah 13 tahun.");
                    final EditText yearReset2 = profileSettingActivity.getBinding().birthYearLayout.getEditText();
                    if (yearReset2 != null) {
                        yearReset2.setText("");
                    }
                    valid = 0;
                }
                // This comparison is also strict: exactly currentYear - 80 passes.
                if (birthYear < currentYear - 80) {
                    profileSettingActivity.getBinding().birthYearLayout.setError("Periksa lagi usia Anda.");
                    final EditText yearReset3 = profileSettingActivity.getBinding().birthYearLayout.getEditText();
                    if (yearReset3 != null) {
                        yearReset3.setText("");
                    }
                    valid = 0;
                }
                final EditText cityText = profileSettingActivity.getBinding().cityLayout.getEditText();
                if (String.valueOf(cityText != null ? cityText.getText() : null).length() == 0) {
                    profileSettingActivity.getBinding().cityLayout.setError("Kota tidak boleh kosong");
                    final EditText cityReset = profileSettingActivity.getBinding().cityLayout.getEditText();
                    if (cityReset != null) {
                        cityReset.setText("");
                    }
                    valid = 0;
                }
                final EditText countryText = profileSettingActivity.getBinding().countryLayout.getEditText();
                if (String.valueOf(countryText != null ? countryText.getText() : null).length() == 0) {
                    profileSettingActivity.getBinding().countryLayout.setError("Negara tidak boleh kosong");
                    final EditText countryReset = profileSettingActivity.getBinding().countryLayout.getEditText();
                    if (countryReset != null) {
                        countryReset.setText("");
                    }
                    valid = 0;
                }
                // formValid is the final result and starts as invalid. It copies valid only when the
                // phone is empty or passes the prefix check, so a bad phone fails the form even when
                // every other field passed.
                int formValid = 0;
                final EditText phoneText = profileSettingActivity.getBinding().phoneLayout.getEditText();
                if (String.valueOf(phoneText != null ? phoneText.getText() : null).length() > 0) {
                    final EditText phoneText2 = profileSettingActivity.getBinding().phoneLayout.getEditText();
                    final String phone = String.valueOf(phoneText2 != null ? phoneText2.getText() : null);
                    // a phone number must start with "+" or "0"
                    if (!phone.startsWith("+")) {
                        if (phone.length() == 0) {
                            throw new NoSuchElementException("Char sequence is empty.");
                        }
                        if (phone.charAt(0) != '0') {
                            profileSettingActivity.getBinding().phoneLayout.setError("No.telepon tidak valid");
                            final EditText phoneReset = profileSettingActivity.getBinding().phoneLayout.getEditText();
                            if (phoneReset != null) {
                                phoneReset.setText("");
                            }
                        }
                        else {
                            // A leading '0' passes. formValid takes valid, so earlier failures
                            // still hold.
                            formValid = valid;
                        }
                    }
                    else {
                        // A leading '+' passes with no check on the remaining characters.
                        formValid = valid;
                    }
                }
                else {
                    // An empty phone field adds no failure of its own.
                    formValid = valid;
                }
                // Only a fully valid form goes further. The view model's requireVerify chooses
                // between opening email verification and calling updateAccount directly.
                if (formValid != 0) {
                    if (profileSettingActivity.getViewModel().requireVerify()) {
                        // The email extra comes from the view model's member, not from the text
                        // typed in the form, and it is null when no member is loaded. The UPDATE
                        // flow flag travels with it, and resultLauncher starts the screen.
                        final Intent intent = new Intent(profileSettingActivity, VerifyEmailActivity.class);
                        final Profile member = profileSettingActivity.getViewModel().getMember();
                        intent.putExtra("email", (member == null) ? null : member.getEmail());
                        intent.putExtra("flag", AccountFlow.UPDATE.getFlag());
                        profileSettingActivity.resultLauncher.launch(intent);
                    }
                    else {
                        // Without verification, the update starts directly from this click.
                        profileSettingActivity.getViewModel().updateAccount();
                    }
                }
                return;
            }
            case 6: {
                final int noneValue = BookYearArticleActivity.NONE_VALUE;
                ((BookYearArticleActivity)target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 5: {
                // Flips the static group-by-publisher flag shared by every LibraryZineFragment.
                // The floating button shows filter_new while grouping is on and ic_news_filter
                // otherwise. The new flag is then stored and the zines are reloaded.
                final LibraryZineFragment libraryZineFragment = (LibraryZineFragment)target;
                final boolean groupByPublisher = !LibraryZineFragment.isGroupByPublisher();
                int imageResource;
                if (groupByPublisher) {
                    imageResource = R.drawable.filter_new;
                }
                else {
                    imageResource = R.drawable.ic_news_filter;
                }
                libraryZineFragment.fab.setImageResource(imageResource);
                LibraryZineFragment.setGroupByPublisher(groupByPublisher);
                libraryZineFragment.reloadZines();
                return;
            }
            case 4: {
                final int flagNone = LibraryZineActivity.FLAG_NONE;
                ((LibraryZineActivity)target).onBackPressed();
                return;
            }
            // Case 3 targets LibraryNewspaperArticleFragment, whose handler, loadTask,
            // recyclerView and toTopButton fields must already be set when the click arrives.
            case 3: {
                final LibraryNewspaperArticleFragment libraryNewspaperArticleFragment = (LibraryNewspaperArticleFragment)target;
                // Same order as cases 9 and 15: cancel loadTask before scrolling to the top, then hide the
                // button.
                libraryNewspaperArticleFragment.handler.removeCallbacks(libraryNewspaperArticleFragment.loadTask);
                libraryNewspaperArticleFragment.recyclerView.scrollToPosition(0);
                libraryNewspaperArticleFragment.toTopButton.setVisibility(View.GONE);
                return;
            }
            case 2: {
                final int flagNone2 = LibraryNewspaperActivity.FLAG_NONE;
                ((LibraryNewspaperActivity)target).onBackPressed();
                return;
            }
            case 1: {
                // Same toggle as case 5, applied to LibraryBookFragment's static flag, its
                // floating button and its book list.
                final LibraryBookFragment libraryBookFragment = (LibraryBookFragment)target;
                final boolean groupByPublisher = !LibraryBookFragment.isGroupByPublisher();
                int imageResource;
                if (groupByPublisher) {
                    imageResource = 2131231274;
                }
                else {
                    imageResource = R.drawable.ic_news_filter;
                }
                libraryBookFragment.fab.setImageResource(imageResource);
                LibraryBookFragment.setGroupByPublisher(groupByPublisher);
                libraryBookFragment.reloadBooks();
                return;
            }
            // Ends the library book screen with finish, bypassing the back-press path used by most
            // other cases.
            case 0: {
                final int defaultValue2 = LibraryBookActivity.DEFAULT_VALUE;
                ((LibraryBookActivity)target).finish();
                return;
            }
        }
    }
}

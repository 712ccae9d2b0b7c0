/*
 * Produces one of two objects for a FillDataRegisterActivity, picked by kind. Kind 0 inflates the
 * fill-data layout, looks up seventeen child views in a fixed order and wraps the root and twelve
 * of them in a ProfileFormBinding. The lookup chain stops at the first missing view and throws.
 * Any other kind builds a GoogleLoginHelper around the activity. The result is returned as Object,
 * so callers cast it to the type their kind yields.
 */
package ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.binding.ProfileFormBinding;
import app.core3.GoogleLoginHelper;
import app.ui.ViewDispatcher;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity;

public final class FillDataLayoutFactory implements Function0<Object> {
    public final int kind;
    public final FillDataRegisterActivity activity;

    public FillDataLayoutFactory(FillDataRegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity context;
        // Both branches use the activity as the Context. Kind 0 needs its layout inflater, and the
        // other branch hands it to both GoogleLoginHelper and ViewDispatcher.
        switch (kind) {
            case 0:
                context = this.activity;
                // Inflated with no parent and without attaching, so the root comes back detached
                // and its layout params are not resolved against any parent.
                View viewInflate = context.getLayoutInflater().inflate(R.layout.activity_fill_data, null, false);
                // id always holds the id being looked up right now. When a lookup returns null,
                // the error message names exactly that view and not a later one.
                int id = R.id.button_save;
                // findChildViewById searches the root's children, not the root itself, and returns
                // null when nothing matches. Each null ends the chain at the throw below.
                Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.button_save);
                if (button != null) {
                    id = R.id.constraintLayout;
                    // This view only has to exist; its reference is dropped and never reaches the
                    // binding. gender_birthdate_holder, login_form_holder and scrollView2 are
                    // handled the same way.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.constraintLayout)) != null) {
                        id = R.id.edit_birhdate;
                        // The cast happens after the lookup, so a view with this id but another
                        // type throws ClassCastException instead of the missing-view error.
                        TextInputLayout editBirhdate = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.edit_birhdate);
                        if (editBirhdate != null) {
                            id = R.id.edit_city;
                            TextInputLayout editCity = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.edit_city);
                            if (editCity != null) {
                                id = R.id.edit_country;
                                TextInputLayout editCountry = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.edit_country);
                                if (editCountry != null) {
                                    id = R.id.edit_name;
                                    TextInputLayout editName = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.edit_name);
                                    if (editName != null) {
                                        id = R.id.edit_password;
                                        TextInputLayout editPassword = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.edit_password);
                                        if (editPassword != null) {
                                            id = R.id.edit_re_enter_password;
                                            // The two password fields are separate lookups. A
                                            // layout that has edit_password but no
                                            // edit_re_enter_password still fails, and the error
                                            // names the second field.
                                            TextInputLayout editReEnterPassword = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.edit_re_enter_password);
                                            if (editReEnterPassword != null) {
                                                id = R.id.gender;
                                                // The gender group is kept, but of its two buttons
                                                // only gender_man goes into the binding;
                                                // gender_woman is only checked for presence.
                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(viewInflate, R.id.gender);
                                                if (radioGroup != null) {
                                                    id = R.id.gender_birthdate_holder;
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.gender_birthdate_holder)) != null) {
                                                        id = R.id.gender_man;
                                                        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(viewInflate, R.id.gender_man);
                                                        if (appCompatRadioButton != null) {
                                                            id = R.id.gender_woman;
                                                            if (((AppCompatRadioButton) ViewBindings.findChildViewById(viewInflate, R.id.gender_woman)) != null) {
                                                                id = R.id.login_form_holder;
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.login_form_holder)) != null) {
                                                                    id = R.id.progress_loading;
                                                                    // progress_loading is a ConstraintLayout that is
                                                                    // kept for the binding, unlike the layouts that are
                                                                    // only checked.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.progress_loading);
                                                                    if (constraintLayout != null) {
                                                                        id = R.id.scrollView2;
                                                                        if (((NestedScrollView) ViewBindings.findChildViewById(viewInflate, R.id.scrollView2)) != null) {
                                                                            id = R.id.text_view_privacy_policy;
                                                                            // text_view_privacy_policy must be a TextView or a
                                                                            // subclass; its text and click handling are not set
                                                                            // here.
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.text_view_privacy_policy);
                                                                            if (textView != null) {
                                                                                id = R.id.toolbar;
                                                                                // The toolbar is the last lookup, so reaching the
                                                                                // return means all seventeen ids were found.
                                                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(viewInflate, R.id.toolbar);
                                                                                if (materialToolbar != null) {
                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                    // layout's top view must be one. The arguments
                                                                                    // follow the lookup order and skip the five views
                                                                                    // that are only checked.
                                                                                    return new ProfileFormBinding((ConstraintLayout) viewInflate, button, editBirhdate, editCity, editCountry, editName, editPassword, editReEnterPassword, radioGroup, appCompatRadioButton, constraintLayout, textView, materialToolbar);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null. getResourceName gives
                // the full package:type/entry name of the id left in id.
                String resourceName = viewInflate.getResources().getResourceName(id);
                // Lookups run in a fixed order and stop at the first miss. If edit_city and
                // toolbar were both absent, only edit_city is named and the toolbar is never
                // searched for.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Every kind other than 0, not just 1, lands here and gets a new GoogleLoginHelper on
            // each call.
            default:
                context = this.activity;
                return new GoogleLoginHelper(context, new ViewDispatcher(context, 10));
        }
    }
}

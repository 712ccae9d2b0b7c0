/*
 * Gives typed access to the views of the library invite-code screen. bind looks up 18 ids in a
 * fixed order, fails on the first one that is missing, and passes the found views as an array to
 * the private constructor, which casts them by position. The public constructor accepts the same
 * views in a different parameter order and repacks them into that array order. So the ids array,
 * the array built in the public constructor, and the casts must all list the views in the same
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;

/**
 * Views of a library's invite-code screen (layout activity_alvinor_add_member).
 */
public final class ActivityAlvinorAddMemberBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView textTopDescription;

  @NonNull
  public final LinearLayout codeHolder;

  @NonNull
  public final TextView textVoucherCode;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final MaterialButton buttonActivation;

  @NonNull
  public final MaterialButton buttonRefreshCode;

  @NonNull
  public final LinearLayout descriptionHolder;

  @NonNull
  public final TextView textMiddleDescription;

  @NonNull
  public final TextView textBeforeTemplate;

  @NonNull
  public final MaterialCardView cardTemplate;

  @NonNull
  public final TextView textTemplate;

  @NonNull
  public final TextView textTemplateVoucherCode;

  @NonNull
  public final MaterialButton buttonCopy;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final TextView footer;

  /**
   * Index k must hold the view for the k-th id in bind: 0 is the toolbar, 5 the voucher code text,
   * 17 the footer. A view of a different type at any index throws ClassCastException.
   */
  private ActivityAlvinorAddMemberBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.toolbar = (MaterialToolbar) v[0];
    this.scrollView = (NestedScrollView) v[1];
    this.layoutEmpty = (LinearLayout) v[2];
    this.textTopDescription = (TextView) v[3];
    this.codeHolder = (LinearLayout) v[4];
    this.textVoucherCode = (TextView) v[5];
    this.textStatus = (TextView) v[6];
    this.buttonActivation = (MaterialButton) v[7];
    this.buttonRefreshCode = (MaterialButton) v[8];
    this.descriptionHolder = (LinearLayout) v[9];
    this.textMiddleDescription = (TextView) v[10];
    this.textBeforeTemplate = (TextView) v[11];
    this.cardTemplate = (MaterialCardView) v[12];
    this.textTemplate = (TextView) v[13];
    this.textTemplateVoucherCode = (TextView) v[14];
    this.buttonCopy = (MaterialButton) v[15];
    this.buttonShare = (MaterialButton) v[16];
    this.footer = (TextView) v[17];
  }

  /** The views in the order the library screens' binding factory passes them. */
  public ActivityAlvinorAddMemberBinding(@NonNull LinearLayout rootView,
      TextView textBeforeTemplate, MaterialButton buttonCopy, MaterialButton buttonActivation,
      MaterialButton buttonRefreshCode, MaterialButton buttonShare, MaterialCardView cardTemplate,
      LinearLayout codeHolder, TextView textVoucherCode, LinearLayout descriptionHolder,
      TextView footer, TextView textTopDescription, LinearLayout layoutEmpty,
      TextView textMiddleDescription, NestedScrollView scrollView, TextView textStatus,
      TextView textTemplateVoucherCode, TextView textTemplate, MaterialToolbar toolbar) {
    // Rebuilds the array in bind's order from the factory's order: toolbar is the last parameter
    // but goes to index 0, and textBeforeTemplate, the first, goes to index 11.
    this(rootView, new View[] {toolbar, scrollView, layoutEmpty, textTopDescription, codeHolder,
        textVoucherCode, textStatus, buttonActivation, buttonRefreshCode, descriptionHolder,
        textMiddleDescription, textBeforeTemplate, cardTemplate, textTemplate,
        textTemplateVoucherCode, buttonCopy, buttonShare, footer});
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlvinorAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, then handed to bind, so a missing view fails here.
    return bind(inflater.inflate(R.layout.activity_alvinor_add_member, null, false));
  }

  @NonNull
  public static ActivityAlvinorAddMemberBinding bind(@NonNull View rootView) {
    // Eighteen ids; each position matches the constructor's array index.
    int[] ids = {R.id.toolbar, R.id.scroll_view, R.id.layout_empty, R.id.text_top_description, R.id.code_holder, R.id.text_voucher_code, R.id.text_status, R.id.button_activation, R.id.button_refresh_code, R.id.description_holder, R.id.text_middle_description, R.id.text_before_template, R.id.card_template, R.id.text_template, R.id.text_template_voucher_code, R.id.button_copy, R.id.button_share, R.id.footer};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      // Stops at the first missing id, and the message gives that id's full resource name.
      if (views[k] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
      }
    }
    // The layout's root must be a LinearLayout, or this cast throws.
    return new ActivityAlvinorAddMemberBinding((LinearLayout) rootView, views);
  }
}

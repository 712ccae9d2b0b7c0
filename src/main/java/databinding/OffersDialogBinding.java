/*
 * Holds the offers dialog's views, fetched by ID once the layout is inflated. inflate creates the
 * layout against the given parent without attaching, adds it to parent only on request, then looks
 * up all seven child views and casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.bravemex.android.R;

/**
 * Views of layout fragment_offers_dialog.xml: the offers dialog (logo or title, the offer rows,
 * and the subscribe-as-a-group section with its call button).
 */
public final class OffersDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button buttonCallClient;

  public final LinearLayout poEceran;

  public final ImageView poLogoImage;

  public final TextView poLogoText;

  public final LinearLayout subscribeGroup;

  public final TextView title;

  public final View vHolder;

  private OffersDialogBinding(LinearLayout rootView, Button buttonCallClient, LinearLayout poEceran, ImageView poLogoImage, TextView poLogoText, LinearLayout subscribeGroup, TextView title, View vHolder) {
    this.rootView = rootView;
    this.buttonCallClient = buttonCallClient;
    this.poEceran = poEceran;
    this.poLogoImage = poLogoImage;
    this.poLogoText = poLogoText;
    this.subscribeGroup = subscribeGroup;
    this.title = title;
    this.vHolder = vHolder;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OffersDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the dialog's own root, which the constructor below
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_offers_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here; when attachToParent is false, parent may be null and the
      // root is left unattached for the caller to place.
      parent.addView(root);
    }
    // Arguments follow the constructor's order, so each RequiredViews.find result lands in the
    // field named after its ID.
    return new OffersDialogBinding((LinearLayout) root, RequiredViews.find(root, R.id.button_call_client), RequiredViews.find(root, R.id.po_eceran), RequiredViews.find(root, R.id.po_logo_image), RequiredViews.find(root, R.id.po_logo_text), RequiredViews.find(root, R.id.subscribe_group), RequiredViews.find(root, R.id.title), RequiredViews.find(root, R.id.v_holder));
  }
}

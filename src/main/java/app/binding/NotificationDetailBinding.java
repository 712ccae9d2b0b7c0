/*
 * Holds the views of the notification detail screen and can build itself from that screen's
 * layout. inflate creates the view tree, finds each child by id through RequiredViews.find, and
 * hands the results to the constructor, which only stores them. getRoot returns the root of that
 * inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout activity_notification_detail.xml: one notification (image, title, date, description, end date, voucher QR, expand button).
 */
public final class NotificationDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button buttonExpand;

  public final LinearLayout holderEndDate;

  public final ShapeableImageView imageNotif;

  public final ImageFilterView imageQrVoucherCode;

  public final TextView textDescription;

  public final TextView textNotifDate;

  public final TextView textNotifEnd;

  public final TextView textNotifTitle;

  public final MaterialToolbar toolbar;

  /**
   * Takes the views already found and keeps them as given. When it is called through inflate, each
   * argument has already passed the non-null check in RequiredViews.find.
   */
  public NotificationDetailBinding(ConstraintLayout rootView, Button buttonExpand, LinearLayout holderEndDate, ShapeableImageView imageNotif, ImageFilterView imageQrVoucherCode, TextView textDescription, TextView textNotifDate, TextView textNotifEnd, TextView textNotifTitle, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.holderEndDate = holderEndDate;
    this.imageNotif = imageNotif;
    this.imageQrVoucherCode = imageQrVoucherCode;
    this.textDescription = textDescription;
    this.textNotifDate = textNotifDate;
    this.textNotifEnd = textNotifEnd;
    this.textNotifTitle = textNotifTitle;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates activity_notification_detail and looks every view up by its id. */
  public static NotificationDetailBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root,
    // unattached. The caller then decides where the view goes, usually by passing getRoot to
    // setContentView.
    View root = inflater.inflate(R.layout.activity_notification_detail, null, false);
    // The cast assumes the layout's top element is a ConstraintLayout. The lookups run left to
    // right in constructor order, so the first id absent from the layout is the one named in the
    // NullPointerException that find throws. Each find result is cast to the type of its
    // parameter, so a view of the wrong class fails here with a ClassCastException.
    return new NotificationDetailBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.button_expand), RequiredViews.find(root, R.id.holder_end_date), RequiredViews.find(root, R.id.image_notif), RequiredViews.find(root, R.id.image_qr_voucher_code), RequiredViews.find(root, R.id.text_description), RequiredViews.find(root, R.id.text_notif_date), RequiredViews.find(root, R.id.text_notif_end), RequiredViews.find(root, R.id.text_notif_title), RequiredViews.find(root, R.id.toolbar));
  }
}

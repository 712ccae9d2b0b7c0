/*
 * Inflates the yearbook voucher layout, resolves its eight views by id and exposes them as public
 * final fields, three of them also under second names. The second names are assigned from the same
 * constructor arguments. Each pair therefore always holds one view object, and a change made
 * through either name shows in the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of layout activity_detail_voucher_yearbook.xml: a yearbook voucher (QR image, code and its copy actions, owner's name and school).
 */
public final class VoucherYearbookDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageQr;

  public final TextView textCode;

  public final TextView textCodeInfo;

  public final TextView textCopy;

  public final TextView textCopyWithMessage;

  public final TextView textName;

  public final TextView textSchool;

  public final MaterialToolbar toolbar;

  /** The same views under the names the yearbook voucher screen reads. */
  public final ImageView imageQrCode;

  public final TextView textOwnedName;

  public final TextView textSchoolName;

  /**
   * Takes five TextViews in a row. Only their order decides which view lands in which field, since
   * the compiler cannot tell them apart.
   */
  public VoucherYearbookDetailBinding(ConstraintLayout rootView, ImageView imageQr, TextView textCode, TextView textCodeInfo, TextView textCopy, TextView textCopyWithMessage, TextView textName, TextView textSchool, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.imageQr = imageQr;
    this.textCode = textCode;
    this.textCodeInfo = textCodeInfo;
    this.textCopy = textCopy;
    this.textCopyWithMessage = textCopyWithMessage;
    this.textName = textName;
    this.textSchool = textSchool;
    this.toolbar = toolbar;
    // The alias assignments reuse the parameters rather than searching the tree again, so
    // imageQrCode, textOwnedName and textSchoolName are the very objects stored just above.
    this.imageQrCode = imageQr;
    this.textOwnedName = textName;
    this.textSchoolName = textSchool;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates activity_detail_voucher_yearbook and looks every view up by its id. */
  public static VoucherYearbookDetailBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the view comes back unattached. The cast requires the layout's
    // root to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_detail_voucher_yearbook, null, false);
    return new VoucherYearbookDetailBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.image_qr), RequiredViews.find(root, R.id.text_code), RequiredViews.find(root, R.id.text_code_info), RequiredViews.find(root, R.id.text_copy), RequiredViews.find(root, R.id.text_copy_with_message), RequiredViews.find(root, R.id.text_name), RequiredViews.find(root, R.id.text_school), RequiredViews.find(root, R.id.toolbar));
  }
}

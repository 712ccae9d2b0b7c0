/*
 * Binds the collection detail screen in two ways that end in one private constructor taking a
 * 26-slot View array. bind looks up every id under a given root and throws on the first missing
 * one; inflate inflates the layout with no parent and calls bind. The public constructor takes
 * most views directly and looks up the other four itself. Both paths must build the array in the
 * same slot order, because the private constructor casts each slot to a fixed type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;

/**
 * Views of a library collection's detail screen (layout alvinor_detail).
 */
public final class AlvinorDetailBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView bdCoverImage;

  @NonNull
  public final ImageView imageViewRibbon;

  @NonNull
  public final FrameLayout cardStock;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAuthors;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvPublishInfo;

  @NonNull
  public final Button btnLoan;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final FrameLayout bdProgressHolder;

  @NonNull
  public final ProgressBar bdProgressCircle;

  @NonNull
  public final ProgressBar bdProgress;

  @NonNull
  public final TextView bdProgressText;

  @NonNull
  public final LinearLayout dropdownDescription;

  @NonNull
  public final ImageView ivArrowSummary;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final LinearLayout dropdownListOfContents;

  @NonNull
  public final ImageView ivArrowToc;

  @NonNull
  public final TextView tvToc;

  @NonNull
  public final LinearLayout layoutProlog;

  @NonNull
  public final LinearLayout dropdownProlog;

  @NonNull
  public final ImageView ivArrowProlog;

  @NonNull
  public final TextView tvProlog;

  /**
   * Slot order is fixed: 0 toolbar, 1 to 13 cover through progress circle, 14 to 23 the summary,
   * contents and prolog rows, then 24 bdProgress and 25 bdProgressText last even though their
   * fields are declared earlier. For example slot 11 holds the view found for btn_download and is
   * cast to Button for btnDownload; a view of the wrong type in any slot throws ClassCastException
   * here.
   */
  private AlvinorDetailBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.toolbar = (MaterialToolbar) v[0];
    this.bdCoverImage = (ImageView) v[1];
    this.imageViewRibbon = (ImageView) v[2];
    this.cardStock = (FrameLayout) v[3];
    this.tvStock = (TextView) v[4];
    this.tvTitle = (TextView) v[5];
    this.tvAuthors = (TextView) v[6];
    this.tvPublisher = (TextView) v[7];
    this.tvPublishInfo = (TextView) v[8];
    this.btnLoan = (Button) v[9];
    this.btnPreview = (Button) v[10];
    this.btnDownload = (Button) v[11];
    this.bdProgressHolder = (FrameLayout) v[12];
    this.bdProgressCircle = (ProgressBar) v[13];
    this.dropdownDescription = (LinearLayout) v[14];
    this.ivArrowSummary = (ImageView) v[15];
    this.tvSummary = (TextView) v[16];
    this.dropdownListOfContents = (LinearLayout) v[17];
    this.ivArrowToc = (ImageView) v[18];
    this.tvToc = (TextView) v[19];
    this.layoutProlog = (LinearLayout) v[20];
    this.dropdownProlog = (LinearLayout) v[21];
    this.ivArrowProlog = (ImageView) v[22];
    this.tvProlog = (TextView) v[23];
    this.bdProgress = (ProgressBar) v[24];
    this.bdProgressText = (TextView) v[25];
  }

  /**
   * The views in the order the library screens' binding factory passes them; the three dropdown
   * rows and the download button it does not pass are looked up in the root.
   */
  public AlvinorDetailBinding(@NonNull LinearLayout rootView, ImageView bdCoverImage,
      ProgressBar bdProgress, ProgressBar bdProgressCircle, FrameLayout bdProgressHolder,
      TextView bdProgressText, Button btnLoan, Button btnPreview, FrameLayout cardStock,
      ImageView ivArrowSummary, ImageView ivArrowToc, ImageView ivArrowProlog,
      ImageView imageViewRibbon, LinearLayout layoutProlog, TextView tvAuthors, TextView tvSummary,
      TextView tvToc, TextView tvProlog, TextView tvPublishInfo, TextView tvPublisher,
      TextView tvStock, TextView tvTitle, MaterialToolbar toolbar) {
    // Builds the array in the private constructor's slot order from the named parameters, looking
    // up btn_download and the three dropdown rows under rootView. These lookups are not checked as
    // bind's are, so a view absent from the tree becomes a null field.
    this(rootView, new View[] {toolbar, bdCoverImage, imageViewRibbon, cardStock, tvStock, tvTitle,
        tvAuthors, tvPublisher, tvPublishInfo, btnLoan, btnPreview,
        ViewBindings.findChildViewById(rootView, R.id.btn_download), bdProgressHolder,
        bdProgressCircle, ViewBindings.findChildViewById(rootView, R.id.dropdown_description),
        ivArrowSummary, tvSummary,
        ViewBindings.findChildViewById(rootView, R.id.dropdown_list_of_contents), ivArrowToc, tvToc,
        layoutProlog, ViewBindings.findChildViewById(rootView, R.id.dropdown_prolog), ivArrowProlog,
        tvProlog, bdProgress, bdProgressText});
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated with no parent and not attached; the caller adds the returned root to its window.
   */
  @NonNull
  public static AlvinorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.alvinor_detail, null, false));
  }

  /**
   * The root must be a LinearLayout or the final cast throws.
   */
  @NonNull
  public static AlvinorDetailBinding bind(@NonNull View rootView) {
    // This id order is the slot order the private constructor reads, so adding or moving a view
    // means changing both lists together.
    int[] ids = {R.id.toolbar, R.id.bd_cover_image, R.id.image_view_ribbon, R.id.card_stock, R.id.tv_stock, R.id.tv_title, R.id.tv_authors, R.id.tv_publisher, R.id.tv_publish_info, R.id.btn_loan, R.id.btn_preview, R.id.btn_download, R.id.bd_progress_holder, R.id.bd_progress_circle, R.id.dropdown_description, R.id.iv_arrow_summary, R.id.tv_summary, R.id.dropdown_list_of_contents, R.id.iv_arrow_toc, R.id.tv_toc, R.id.layout_prolog, R.id.dropdown_prolog, R.id.iv_arrow_prolog, R.id.tv_prolog, R.id.bd_progress, R.id.bd_progress_text};
    View[] views = new View[ids.length];
    // Stops at the first id with no matching view, so only one missing view is reported per call.
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) {
        // getResourceName turns the numeric id into its package:id/entry form so the message names
        // the view, for example the entry btn_download when slot 11 is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
      }
    }
    return new AlvinorDetailBinding((LinearLayout) rootView, views);
  }
}

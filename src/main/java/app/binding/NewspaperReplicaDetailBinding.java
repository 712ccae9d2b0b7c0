/*
 * Groups the views of the replica edition detail screen so a screen can reach them as fields once
 * the layout has been inflated and its views found. The constructor stores every view once under
 * its layout-derived name. It then stores six of those same views again under shorter names, so
 * some widgets are reachable through two fields. getRoot returns the top ConstraintLayout that
 * becomes the screen's content.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of layout newspaper_replica_detail.xml: the replica edition's detail (cover, ribbon, date,
 * buy/read and subscribe buttons, download progress, contents and editorial buttons).
 */
public final class NewspaperReplicaDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final Button btnDaftarIsi;
  public final Button btnEditorial;
  public final ImageView btnQuestionBuy;
  public final TextView buttonLearn;
  public final ConstraintLayout holderReplicaDescription;
  public final ImageButton itemRibbon;
  public final Button nsdBuyButton;
  public final Button nsdBuySubscribe;
  public final Button nsdBuySubscribed;
  public final TextView nsdCountType;
  public final FloatingActionButton nsdFab;
  public final ImageView nsdImage;
  public final Button nsdIndex;
  public final TextView nsdLinkArchive;
  public final Button nsdPriceOnly;
  public final ProgressBar nsdProgressBar;
  public final ProgressBar nsdProgressCircle;
  public final RelativeLayout nsdProgressHolder;
  public final TextView nsdProgressText;
  public final TextView nsdPubDate;
  /**
   * nsdSwipeRefresh is a SwipeRefreshLayout, so its spinner keeps showing until
   * setRefreshing(false) is called on it after a reload.
   */
  public final SwipeRefreshLayout nsdSwipeRefresh;
  public final MaterialToolbar toolbar;

  /** The same views under the names the ribbon, download-progress and session handlers read. */
  public final ImageButton ribbonImage;
  public final RelativeLayout progressHolder;
  public final ProgressBar progressCircle;
  public final ProgressBar progressBar;
  public final TextView progressText;
  /**
   * readerButton is not a separate read button: it is the same Button object as nsdBuyButton, so
   * text, visibility or listeners set through either name land on one widget.
   */
  public final Button readButton;

  /**
   * The 23 views arrive in alphabetical order of their field names. Several parameters share a
   * type, such as the Buttons nsdBuyButton, nsdBuySubscribe, nsdBuySubscribed, nsdIndex and
   * nsdPriceOnly, so passing two of them in swapped positions still compiles but wires the wrong
   * widget.
   */
  public NewspaperReplicaDetailBinding(ConstraintLayout rootView, Button btnDaftarIsi, Button btnEditorial, ImageView btnQuestionBuy, TextView buttonLearn, ConstraintLayout holderReplicaDescription, ImageButton itemRibbon, Button nsdBuyButton, Button nsdBuySubscribe, Button nsdBuySubscribed, TextView nsdCountType, FloatingActionButton nsdFab, ImageView nsdImage, Button nsdIndex, TextView nsdLinkArchive, Button nsdPriceOnly, ProgressBar nsdProgressBar, ProgressBar nsdProgressCircle, RelativeLayout nsdProgressHolder, TextView nsdProgressText, TextView nsdPubDate, SwipeRefreshLayout nsdSwipeRefresh, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnDaftarIsi = btnDaftarIsi;
    this.btnEditorial = btnEditorial;
    this.btnQuestionBuy = btnQuestionBuy;
    this.buttonLearn = buttonLearn;
    this.holderReplicaDescription = holderReplicaDescription;
    this.itemRibbon = itemRibbon;
    this.nsdBuyButton = nsdBuyButton;
    this.nsdBuySubscribe = nsdBuySubscribe;
    this.nsdBuySubscribed = nsdBuySubscribed;
    this.nsdCountType = nsdCountType;
    this.nsdFab = nsdFab;
    this.nsdImage = nsdImage;
    this.nsdIndex = nsdIndex;
    this.nsdLinkArchive = nsdLinkArchive;
    this.nsdPriceOnly = nsdPriceOnly;
    this.nsdProgressBar = nsdProgressBar;
    this.nsdProgressCircle = nsdProgressCircle;
    this.nsdProgressHolder = nsdProgressHolder;
    this.nsdProgressText = nsdProgressText;
    this.nsdPubDate = nsdPubDate;
    this.nsdSwipeRefresh = nsdSwipeRefresh;
    this.toolbar = toolbar;
    // The alias fields are assigned from the same constructor arguments as the long names, so
    // itemRibbon and ribbonImage, nsdProgressHolder and progressHolder, and the other pairs each
    // hold one view object. There is no second view to keep in step, and a change made through one
    // name is seen through the other.
    this.ribbonImage = itemRibbon;
    this.progressHolder = nsdProgressHolder;
    this.progressCircle = nsdProgressCircle;
    this.progressBar = nsdProgressBar;
    this.progressText = nsdProgressText;
    this.readButton = nsdBuyButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

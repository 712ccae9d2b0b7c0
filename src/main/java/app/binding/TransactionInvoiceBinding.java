/*
 * Holds the three views of the invoice screen under a ConstraintLayout root: a loading indicator,
 * a toolbar and pdfRendered. The caller supplies all of them.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Views of AlvinorSettingTransactionInVoiceActivity (R.layout.activity_alvinor_transaction_invoice), built by AlvinorBindingFactory. */
public final class TransactionInvoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingInit;

  /**
   * pdfRendered is a PhotoView, an ImageView from the PhotoView library that adds pinch zoom and
   * panning.
   */
  @NonNull
  public final PhotoView pdfRendered;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the arguments as given, without checking them.
   */
  public TransactionInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator loadingInit, @NonNull PhotoView pdfRendered, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.loadingInit = loadingInit;
    this.pdfRendered = pdfRendered;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

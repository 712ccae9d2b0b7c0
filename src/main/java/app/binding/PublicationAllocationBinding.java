/*
 * Holds the publication allocation screen's views: a search field, a history list, an empty-state
 * frame, a loading row and the toolbar. Construction is field assignment only, so the views must
 * come from a layout that has already been inflated.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/** Views of AlvinorSettingPublicationAllocationActivity (R.layout.activity_alvinor_setting_publication_allocation), built by AlvinorBindingFactory. */
public final class PublicationAllocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyHolder;

  /**
   * initLoading and emptyHolder are views separate from recyclerviewHistory, and nothing here
   * switches their visibility.
   */
  @NonNull
  public final LinearLayout initLoading;

  /**
   * inputSearch is the TextInputLayout wrapper, so the typed text is read from its inner EditText
   * through getEditText, not from this field directly.
   */
  @NonNull
  public final TextInputLayout inputSearch;

  @NonNull
  public final RecyclerView recyclerviewHistory;

  @NonNull
  public final MaterialToolbar toolbar;

  public PublicationAllocationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout emptyHolder, @NonNull LinearLayout initLoading, @NonNull TextInputLayout inputSearch, @NonNull RecyclerView recyclerviewHistory, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyHolder = emptyHolder;
    this.initLoading = initLoading;
    this.inputSearch = inputSearch;
    this.recyclerviewHistory = recyclerviewHistory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

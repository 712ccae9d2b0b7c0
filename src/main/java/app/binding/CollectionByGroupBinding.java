/*
 * Holds the views of the collections-by-group screen: the toolbar, the list and a circular
 * indicator for the first load, plus the root that getRoot returns. It stores views found
 * elsewhere and does no lookup itself.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Views of AlvinorSettingCollectionByGroupActivity (R.layout.activity_alvinor_setting_collection_by_group), built by AlvinorBindingFactory. */
public final class CollectionByGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CircularProgressIndicator loadingInit;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * After the root, every parameter has a different type, so a wrong argument order fails to
   * compile rather than binding the wrong view.
   */
  public CollectionByGroupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull CircularProgressIndicator loadingInit, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.loadingInit = loadingInit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

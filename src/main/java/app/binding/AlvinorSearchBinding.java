/*
 * Holds the search screen's views as final fields set by the constructor: the search field, the
 * results list, a loading holder, an empty holder with its text, and the toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of a library's search screen (layout activity_alvinor_search), bound by
 * AlvinorSearchProvider.
 */
public final class AlvinorSearchBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emptyHolder;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout loadingProgress;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * emptyHolder and loadingProgress are both RelativeLayouts, so swapping them compiles and shows
   * the loader where the empty state belongs.
   */
  public AlvinorSearchBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout emptyHolder,
      @NonNull TextView emptyText, @NonNull RelativeLayout loadingProgress,
      @NonNull RecyclerView rvSearch, @NonNull SearchView searchView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyHolder = emptyHolder;
    this.emptyText = emptyText;
    this.loadingProgress = loadingProgress;
    this.rvSearch = rvSearch;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

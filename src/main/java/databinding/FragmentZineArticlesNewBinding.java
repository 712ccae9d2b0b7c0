/*
 * Gives direct typed references to five child views of one inflated layout, so callers avoid
 * repeated lookups. Every instance comes from bind, either on a view the caller already has or
 * through inflate, which inflates the layout detached and then calls bind. Bind resolves the ids
 * in a fixed order and either builds the binding or throws for the first one it cannot find. The
 * fields are final, so they never change after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravemex.android.R;

/**
 * Views of layout fragment_zine_articles_new.xml: the favourite articles tab.
 */
public final class FragmentZineArticlesNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressSmall;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so bind is the only caller, and a binding with a missing view cannot exist.
   */
  private FragmentZineArticlesNewBinding(@NonNull FrameLayout rootView, @NonNull TextView empty, @NonNull RecyclerView list, @NonNull ProgressBar progress, @NonNull ProgressBar progressSmall, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.progress = progress;
    this.progressSmall = progressSmall;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same view that was passed to bind, cast to FrameLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentZineArticlesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated view stays unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZineArticlesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false either way, and addView below attaches it;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zine_articles_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view the binding holds is missing from the layout. */
  @NonNull
  public static FragmentZineArticlesNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first missing view with id still set to it; if list is
    // absent, id holds R.id.list.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_small;
      ProgressBar progressSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressSmall == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentZineArticlesNewBinding((FrameLayout) rootView, empty, list, progress, progressSmall, swipeRefresh);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

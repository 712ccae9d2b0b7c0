/*
 * Holds the borrow screen's views as final fields set once by the constructor: two cards, three
 * texts describing the starter option, a list and the toolbar. The class does no lookup of its
 * own, so the caller passes every view.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the borrow screen (layout activity_perpustakaan_loan), bound by AlvinorBindingFactory.
 */
public final class AlvinorLoanBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardStarter;

  @NonNull
  public final MaterialCardView cardTemplateDemo;

  @NonNull
  public final TextView tvStarterDescription;

  @NonNull
  public final TextView tvStarterDuration;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStarterTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * cardStarter and cardTemplateDemo share a type, as do the three TextViews, so a swapped
   * argument compiles and binds the wrong view.
   */
  public AlvinorLoanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardStarter, @NonNull MaterialCardView cardTemplateDemo,
      @NonNull TextView tvStarterDescription, @NonNull TextView tvStarterDuration,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvStarterTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cardStarter = cardStarter;
    this.cardTemplateDemo = cardTemplateDemo;
    this.tvStarterDescription = tvStarterDescription;
    this.tvStarterDuration = tvStarterDuration;
    this.recyclerView = recyclerView;
    this.tvStarterTitle = tvStarterTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

package databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout dialog_alvinor_collection_wishlist.xml: the wishlists an edition can go on (the
 * member's own, the libraries it belongs to, those it administers). AlvinorCollectionWishlistDialog
 * looks the views up and builds it.
 */
public final class PerpusCollectionWishlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final RecyclerView listAdmin;

  @NonNull
  public final RecyclerView listMember;

  @NonNull
  public final RecyclerView listPersonal;

  @NonNull
  public final TextView titleAdmin;

  @NonNull
  public final TextView titleMember;

  public PerpusCollectionWishlistBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDone,
      @NonNull RecyclerView listAdmin, @NonNull RecyclerView listMember, @NonNull RecyclerView listPersonal,
      @NonNull TextView titleAdmin, @NonNull TextView titleMember) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.listAdmin = listAdmin;
    this.listMember = listMember;
    this.listPersonal = listPersonal;
    this.titleAdmin = titleAdmin;
    this.titleMember = titleMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

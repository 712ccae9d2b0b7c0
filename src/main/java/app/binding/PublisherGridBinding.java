package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds one publisher tile of the download catalogue (item_library_data_publisher): its card,
 * cover and caption. PublisherAdapter looks the views up itself.
 */
public final class PublisherGridBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCardView cardView;

  public final ImageView imageView;

  public final TextView nameLibrary;

  public PublisherGridBinding(ConstraintLayout rootView, MaterialCardView cardView,
      ImageView imageView, TextView nameLibrary) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.nameLibrary = nameLibrary;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

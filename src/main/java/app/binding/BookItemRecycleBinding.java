/*
 * Bundles the views of one book price row so the adapter can fill them through fields: cover,
 * title, subtitle, authors, publisher, price, the free ribbon and the over text. Construction does
 * no lookup, and each field is exactly the reference passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for book_item_recycle_list, the price row of BookAdapter; the adapter looks the views up
 * itself and hands them in.
 */
public final class BookItemRecycleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookRecycleItemAuthors;

  @NonNull
  public final ImageView bookRecycleItemImage;

  @NonNull
  public final TextView bookRecycleItemPrice;

  @NonNull
  public final TextView bookRecycleItemPublisher;

  @NonNull
  public final TextView bookRecycleItemSubtitle;

  @NonNull
  public final TextView bookRecycleItemTitle;

  @NonNull
  public final ImageButton bookRecycleRibbonFree;

  @NonNull
  public final TextView bookRecycleTextOver;

  /**
   * Five of the parameters are TextViews with similar names, so a wrong order still compiles.
   * Match each argument to its field below by name.
   */
  public BookItemRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookRecycleItemAuthors, @NonNull ImageView bookRecycleItemImage,
      @NonNull TextView bookRecycleItemPrice, @NonNull TextView bookRecycleItemPublisher,
      @NonNull TextView bookRecycleItemSubtitle, @NonNull TextView bookRecycleItemTitle,
      @NonNull ImageButton bookRecycleRibbonFree, @NonNull TextView bookRecycleTextOver) {
    this.rootView = rootView;
    this.bookRecycleItemAuthors = bookRecycleItemAuthors;
    this.bookRecycleItemImage = bookRecycleItemImage;
    this.bookRecycleItemPrice = bookRecycleItemPrice;
    this.bookRecycleItemPublisher = bookRecycleItemPublisher;
    this.bookRecycleItemSubtitle = bookRecycleItemSubtitle;
    this.bookRecycleItemTitle = bookRecycleItemTitle;
    this.bookRecycleRibbonFree = bookRecycleRibbonFree;
    this.bookRecycleTextOver = bookRecycleTextOver;
  }

  /**
   * Declared as View even though the root is a LinearLayout. Code that needs LinearLayout methods
   * should read rootView instead of casting.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

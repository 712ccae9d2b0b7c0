/*
 * Inflates one favourite article row and binds its cover image and two text views, refusing to
 * build when any of them is missing. The constructor is private, so bind is the only way to get an
 * instance, and both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravemex.android.R;

/**
 * Views of layout zine_item_fragment_article.xml: one favourite article (cover, title, edition).
 */
public final class ZineItemFragmentArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView zifaCover;

  @NonNull
  public final TextView zifaDesc;

  @NonNull
  public final TextView zifaTitle;

  private ZineItemFragmentArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView zifaCover, @NonNull TextView zifaDesc, @NonNull TextView zifaTitle) {
    this.rootView = rootView;
    this.zifaCover = zifaCover;
    this.zifaDesc = zifaDesc;
    this.zifaTitle = zifaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZineItemFragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZineItemFragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself, and attaching it by hand
    // below keeps bind working on that row. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.zine_item_fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view the binding holds is missing from the layout. */
  @NonNull
  public static ZineItemFragmentArticleBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error below.
    // The checks run in the order cover, desc, title, so only the first missing view is reported.
    // For example, with a cover present but no zifa_desc, id is R.id.zifa_desc when the block
    // exits.
    missingId: {
      id = R.id.zifa_cover;
      ImageView zifaCover = ViewBindings.findChildViewById(rootView, id);
      if (zifaCover == null) {
        break missingId;
      }

      id = R.id.zifa_desc;
      TextView zifaDesc = ViewBindings.findChildViewById(rootView, id);
      if (zifaDesc == null) {
        break missingId;
      }

      id = R.id.zifa_title;
      TextView zifaTitle = ViewBindings.findChildViewById(rootView, id);
      if (zifaTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires a LinearLayout root.
      return new ZineItemFragmentArticleBinding((LinearLayout) rootView, zifaCover, zifaDesc, zifaTitle);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

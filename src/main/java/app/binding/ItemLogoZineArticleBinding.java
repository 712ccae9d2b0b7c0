/*
 * Inflates or wraps the favourite-articles header layout and finds its three child views by id.
 * Both inflate overloads end in bind, which either returns a complete binding or throws; the
 * constructor is private, so bind is the only way in.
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
 * Views of layout item_logo_zine_article.xml: a favourite-articles header with the publisher logo and edition.
 */
public final class ItemLogoZineArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewUrl;

  @NonNull
  public final TextView textViewEditionText;

  @NonNull
  public final TextView textViewPublisherName;

  private ItemLogoZineArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewUrl, @NonNull TextView textViewEditionText, @NonNull TextView textViewPublisherName) {
    this.rootView = rootView;
    this.imageViewUrl = imageViewUrl;
    this.textViewEditionText = textViewEditionText;
    this.textViewPublisherName = textViewPublisherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoZineArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoZineArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so attachToParent
    // true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_logo_zine_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view the binding holds is missing from the layout. */
  @NonNull
  public static ItemLogoZineArticleBinding bind(@NonNull View rootView) {
    // id holds whichever id is being looked up, so after a break it names the missing one in the
    // message.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a full set of
    // three views reaches the return.
    missingId: {
      id = R.id.image_view_url;
      ImageView imageViewUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUrl == null) {
        break missingId;
      }

      id = R.id.text_view_edition_text;
      TextView textViewEditionText = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditionText == null) {
        break missingId;
      }

      id = R.id.text_view_publisher_name;
      TextView textViewPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublisherName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemLogoZineArticleBinding((LinearLayout) rootView, imageViewUrl, textViewEditionText, textViewPublisherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates item_category_book under a parent and binds a category row's holder, background image,
 * count and title. inflate checks each id in order inside a labeled block and throws a
 * NullPointerException with the first missing id's resource name. Only when all checks pass does
 * it cast the root to LinearLayout and build the binding, which getRoot then exposes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout itemHolder;

  public final ImageView rcCategoryBack;

  public final TextView rcCategoryCount;

  public final TextView rcCategoryTitle;

  public CategoryItemBinding(LinearLayout rootView, LinearLayout itemHolder,
      ImageView rcCategoryBack, TextView rcCategoryCount,
      TextView rcCategoryTitle) {
    this.rootView = rootView;
    this.itemHolder = itemHolder;
    this.rcCategoryBack = rcCategoryBack;
    this.rcCategoryCount = rcCategoryCount;
    this.rcCategoryTitle = rcCategoryTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot false: the row is returned detached, with LayoutParams derived from parent, and
    // attaching it is up to the caller.
    View rootView = inflater.inflate(R.layout.item_category_book, parent, false);
    int id;
    missingId: {
      id = R.id.item_holder;
      LinearLayout itemHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemHolder == null) {
        break missingId;
      }

      // liner is only tested for presence and not typed. Any view class passes, but its absence
      // still aborts inflate with liner's name.
      id = R.id.liner;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.rc_category_back;
      ImageView rcCategoryBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcCategoryBack == null) {
        break missingId;
      }

      id = R.id.rc_category_count;
      TextView rcCategoryCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcCategoryCount == null) {
        break missingId;
      }

      id = R.id.rc_category_title;
      TextView rcCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcCategoryTitle == null) {
        break missingId;
      }

      // The root and itemHolder are separate LinearLayout fields. The root is the inflated
      // layout's top view, while itemHolder is whatever descendant carries item_holder.
      return new CategoryItemBinding((LinearLayout) rootView, itemHolder, rcCategoryBack,
          rcCategoryCount, rcCategoryTitle);
    }
    // Example: if item_holder and liner are present but rc_category_back is missing, id equals
    // R.id.rc_category_back, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

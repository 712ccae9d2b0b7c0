/*
 * Gives typed references to the three child views of the setting-item layout: a LinearLayout root
 * holding one ImageView and two TextViews. inflate() builds R.layout.item_alvinor_setting, looks
 * each child up by ID and wraps them, so callers reach the views through fields instead of
 * repeated lookups. getRoot() returns the row for the caller to insert into a list or container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AlvinorSettingItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imageRight;

  public final TextView textMemberPermission;

  public final TextView textRight;

  public AlvinorSettingItemBinding(LinearLayout rootView, ImageView imageRight,
      TextView textMemberPermission, TextView textRight) {
    this.rootView = rootView;
    this.imageRight = imageRight;
    this.textMemberPermission = textMemberPermission;
    this.textRight = textRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so parent only supplies layout parameters and the caller must add
   * getRoot() itself.
   */
  public static AlvinorSettingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_alvinor_setting, parent, false);
    int id;
    // id is set before each lookup, so a break leaves the ID of the first absent view for the
    // exception message.
    missingId: {
      id = R.id.image_right;
      ImageView imageRight = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.text_member_permission;
      TextView textMemberPermission = (TextView) ViewBindings.findChildViewById(root, id);
      if (textMemberPermission == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = (TextView) ViewBindings.findChildViewById(root, id);
      if (textRight == null) {
        break missingId;
      }

      return new AlvinorSettingItemBinding((LinearLayout) root, imageRight, textMemberPermission,
          textRight);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

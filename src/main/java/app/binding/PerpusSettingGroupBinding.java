/*
 * Inflates the member-group screen's layout and checks that its list, info text and toolbar exist
 * before it hands them out as non-null fields. Any absent view stops construction with an
 * exception that names that view's id. getRoot returns the root of the inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;

/** Views of the member-group screen (AlvinorSettingGroupActivity, layout activity_alvinor_setting_group). */
public final class PerpusSettingGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final MaterialToolbar toolbar;

  public PerpusSettingGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoText, @NonNull RecyclerView groupList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.groupList = groupList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerpusSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent keeps the inflated tree unattached, and the caller attaches it through
    // getRoot.
    View view = inflater.inflate(R.layout.activity_alvinor_setting_group, null, false);
    // id is reassigned before each lookup, so when a lookup fails the throw at the end names
    // exactly the id that was not found.
    int id = R.id.recyclerview;
    // The lookups run in the order recyclerview, text_info, toolbar, which is not the
    // constructor's parameter order. The first view not found ends the chain.
    RecyclerView groupList = ViewBindings.findChildViewById(view, id);
    if (groupList != null) {
      id = R.id.text_info;
      TextView infoText = ViewBindings.findChildViewById(view, id);
      if (infoText != null) {
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
          // Reached only when all three views were found. The cast needs the layout's root element
          // to be a ConstraintLayout.
          return new PerpusSettingGroupBinding((ConstraintLayout) view, infoText, groupList, toolbar);
        }
      }
    }
    // Any null lookup falls through the nested ifs to this line. getResourceName turns the numeric
    // id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}

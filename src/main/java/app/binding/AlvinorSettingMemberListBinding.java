/*
 * Binds the member-list screen layout to typed fields: a ConstraintLayout root with a
 * MaterialToolbar, two TextInputLayouts, a CheckBox, a SwipeRefreshLayout, a RecyclerView and a
 * MaterialButton. inflate() is the only factory here: it inflates
 * R.layout.activity_alvinor_setting_member_list and checks all seven children in a fixed order. It
 * then either returns the binding or throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AlvinorSettingMemberListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton buttonAction;

  public final CheckBox checkAll;

  public final TextInputLayout editSel;

  public final TextInputLayout inputSearch;

  public final RecyclerView recyclerviewMember;

  public final SwipeRefreshLayout refresh;

  public final MaterialToolbar toolbar;

  public AlvinorSettingMemberListBinding(ConstraintLayout rootView, MaterialButton buttonAction,
      CheckBox checkAll, TextInputLayout editSel, TextInputLayout inputSearch,
      RecyclerView recyclerviewMember, SwipeRefreshLayout refresh, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.checkAll = checkAll;
    this.editSel = editSel;
    this.inputSearch = inputSearch;
    this.recyclerviewMember = recyclerviewMember;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to generate layout parameters from, so the
   * root's own layout_ attributes from the XML are not applied; the container the caller adds it
   * to decides its size.
   */
  public static AlvinorSettingMemberListBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_alvinor_setting_member_list, null, false);
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the view not found.
    // For example, a layout without check_all passes the button_action step, breaks at check_all
    // and reports that name.
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.edit_sel;
      TextInputLayout editSel = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (editSel == null) {
        break missingId;
      }

      id = R.id.input_search;
      TextInputLayout inputSearch = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview_member;
      RecyclerView recyclerviewMember = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerviewMember == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new AlvinorSettingMemberListBinding((ConstraintLayout) root, buttonAction, checkAll,
          editSel, inputSearch, recyclerviewMember, refresh, toolbar);
    }
    // getResourceName gives the full package:type/entry form of the numeric ID for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of activity_new_about_app: the app title, version, build text, legal menu list
 * and toolbar. inflate creates the layout with no parent and looks up each child by id. Unlike the
 * other bindings here, it does not check whether a view was found, so a missing id leaves its
 * field null instead of throwing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_new_about_app: the app's name, version and build, the legal menu list and
 * the toolbar.
 */
public final class AboutAppBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView buildName;

  public final TextView appName;

  public final TextView versionName;

  public final MaterialToolbar toolbar;

  /**
   * Parameters follow the field order: list, build, title, version, toolbar.
   */
  public AboutAppBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView buildName,
      TextView appName, TextView versionName, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.buildName = buildName;
    this.appName = appName;
    this.versionName = versionName;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AboutAppBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved until the caller attaches the
    // root, for example as the activity's content.
    View rootView = inflater.inflate(R.layout.activity_new_about_app, null, false);
    // findChildViewById infers its return type from each parameter, so a view of another type
    // throws ClassCastException when assigned.
    return new AboutAppBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.recycler_legal),
        ViewBindings.findChildViewById(rootView, R.id.text_view_app_build),
        ViewBindings.findChildViewById(rootView, R.id.text_view_app_title),
        ViewBindings.findChildViewById(rootView, R.id.text_view_app_version),
        ViewBindings.findChildViewById(rootView, R.id.toolbar));
  }
}

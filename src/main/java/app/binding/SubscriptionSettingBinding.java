/*
 * Inflates a layout whose id the caller chooses and collects its toolbar, two lists and two text
 * views by id into final fields. The lookups tolerate absence, so one class serves several
 * layouts: any id the chosen layout lacks leaves its field null, and callers must check before
 * use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_subscription_setting: the paid subscriptions, the free ones, and the empty
 * note. The detail screen (activity_subscription_setting_detail) reuses it: title, description and
 * the list of downloads.
 */
public final class SubscriptionSettingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialToolbar toolbar;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewFree;

  public final TextView textViewTitle;

  public final TextView textViewDescription;

  private SubscriptionSettingBinding(View rootView) {
    // The cast requires the chosen layout's root to be a LinearLayout; any other root throws
    // ClassCastException here.
    this.rootView = (LinearLayout) rootView;
    this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    this.recyclerViewFree = ViewBindings.findChildViewById(rootView, R.id.recycler_view_free);
    this.textViewTitle = ViewBindings.findChildViewById(rootView, R.id.text_view_title);
    this.textViewDescription = ViewBindings.findChildViewById(rootView, R.id.text_view_description);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SubscriptionSettingBinding inflate(LayoutInflater inflater, int layout) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view is returned unattached.
    return new SubscriptionSettingBinding(inflater.inflate(layout, null, false));
  }
}

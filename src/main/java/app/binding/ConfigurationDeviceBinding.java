/*
 * Inflates and holds the device configuration screen: three dropdowns and two device rows, each
 * row with a name, a type and a button. Unlike most bindings here, it finds its own views. inflate
 * creates the layout and the private constructor looks up each id under the root, so inflate is
 * the only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_configuration_device: the three setting dropdowns (newspaper and zine
 * auto-delete, auto-download) and the rows of the member's phone and tablet with their remove
 * buttons.
 */
public final class ConfigurationDeviceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialToolbar toolbar;

  public final AutoCompleteTextView spinnerNs;

  public final AutoCompleteTextView spinnerZine;

  public final AutoCompleteTextView spinnerAutoDownload;

  public final View layoutDevice1;

  public final TextView tvDevice1Name;

  public final TextView tvDevice1Type;

  public final View btnDevice1;

  public final View layoutDevice2;

  public final TextView tvDevice2Name;

  public final TextView tvDevice2Type;

  public final View btnDevice2;

  /**
   * The lookups use ViewBindings.findChildViewById, which returns null for an id it cannot find
   * instead of throwing. Any field here may therefore be null if the layout lacks that id.
   */
  private ConfigurationDeviceBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // The generic result is cast to each field's type on assignment, so an id that sits on a view
    // of another class throws ClassCastException here.
    this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    this.spinnerNs = ViewBindings.findChildViewById(rootView, R.id.spinner_ns);
    this.spinnerZine = ViewBindings.findChildViewById(rootView, R.id.spinner_zine);
    this.spinnerAutoDownload = ViewBindings.findChildViewById(rootView, R.id.spinner_auto_download);
    this.layoutDevice1 = ViewBindings.findChildViewById(rootView, R.id.layout_device1);
    this.tvDevice1Name = ViewBindings.findChildViewById(rootView, R.id.tv_device1_name);
    this.tvDevice1Type = ViewBindings.findChildViewById(rootView, R.id.tv_device1_type);
    this.btnDevice1 = ViewBindings.findChildViewById(rootView, R.id.btn_device1);
    this.layoutDevice2 = ViewBindings.findChildViewById(rootView, R.id.layout_device2);
    this.tvDevice2Name = ViewBindings.findChildViewById(rootView, R.id.tv_device2_name);
    this.tvDevice2Type = ViewBindings.findChildViewById(rootView, R.id.tv_device2_type);
    this.btnDevice2 = ViewBindings.findChildViewById(rootView, R.id.btn_device2);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are dropped. It then casts the
   * root to LinearLayout, which throws if the layout's top view is anything else.
   */
  public static ConfigurationDeviceBinding inflate(LayoutInflater inflater) {
    return new ConfigurationDeviceBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_configuration_device, null, false));
  }
}

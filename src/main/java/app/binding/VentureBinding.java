package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of the sharing (venture) screens: activity_venture_setting (what the member shares and
 * what is shared with it), activity_venture_detail (one shared purchase: header, members, add
 * button, progress) and fragment_venture_add_friend (e-mail and add button); a view a layout lacks
 * stays null.
 */
public final class VentureBinding implements ViewBinding {
  public final View rootView;

  public final MaterialToolbar toolbar;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewReceiver;

  public final TextView header;

  public final View progress;

  public final Button buttonAdd;

  public final EditText emailInput;

  public final View container;

  private VentureBinding(View rootView) {
    this.rootView = rootView;
    this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    this.recyclerViewReceiver = ViewBindings.findChildViewById(rootView, R.id.recycler_view_receiver);
    this.header = ViewBindings.findChildViewById(rootView, R.id.text_view_header);
    this.progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    this.buttonAdd = ViewBindings.findChildViewById(rootView, R.id.button_add);
    this.emailInput = ViewBindings.findChildViewById(rootView, R.id.email_input);
    this.container = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VentureBinding inflate(LayoutInflater inflater, int layout) {
    return new VentureBinding(inflater.inflate(layout, null, false));
  }
}

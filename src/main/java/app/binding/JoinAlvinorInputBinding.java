/*
 * Inflates the join form layout or takes already-found views, and stores seven of them by type.
 * Both roads end in the private constructor, which reads a View array by fixed index, so the array
 * order is the contract shared by inflate and the public constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.bravemex.android.R;

/**
 * Views of the first step of joining a library (layout join_alvinor_input): name, the library's
 * ID number and department fields.
 */
public final class JoinAlvinorInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputLayout nipInputLayout;

  @NonNull
  public final TextInputLayout departmentInputLayout;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonContinue;

  /**
   * Indices 0 to 6 are header, name, nip, department, example, cancel, continue; an array out of
   * that order either throws ClassCastException or silently binds the wrong view of the same type.
   */
  private JoinAlvinorInputBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.headerText = (TextView) v[0];
    this.nameInputLayout = (TextInputLayout) v[1];
    this.nipInputLayout = (TextInputLayout) v[2];
    this.departmentInputLayout = (TextInputLayout) v[3];
    this.exampleText = (TextView) v[4];
    this.buttonCancel = (Button) v[5];
    this.buttonContinue = (Button) v[6];
  }

  /** The views in the order the library screens' binding factory passes them. */
  public JoinAlvinorInputBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonContinue, @NonNull TextView exampleText,
      @NonNull TextInputLayout departmentInputLayout, @NonNull TextView headerText,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextInputLayout nipInputLayout) {
    // The parameters arrive in a different order (buttons first, nip last) and are repacked into
    // the array order the private constructor expects.
    this(rootView, new View[] {headerText, nameInputLayout, nipInputLayout, departmentInputLayout,
        exampleText, buttonCancel, buttonContinue});
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinAlvinorInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches the root itself.
    View root = inflater.inflate(R.layout.join_alvinor_input, null, false);
    // Same order as the indices the private constructor reads.
    int[] ids = {R.id.header_text, R.id.name_input_layout, R.id.nip_input_layout,
        R.id.department_input_layout, R.id.example_text, R.id.button_cancel, R.id.button_continue};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(root, ids[k]);
      // The first missing id aborts with a NullPointerException naming that resource.
      if (views[k] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[k])));
      }
    }
    return new JoinAlvinorInputBinding((LinearLayout) root, views);
  }
}

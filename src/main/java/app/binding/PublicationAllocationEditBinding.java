/*
 * Holds the views of the edit screen for one publication's allocation: the edition image, title,
 * subtitle, copy count, loan value, a queue-setting image button, a group list and the toolbar.
 * The constructor only stores them, and getRoot returns the top ConstraintLayout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of AlvinorSettingPublicationAllocationEditActivity (R.layout.activity_alvinor_setting_publication_allocation_edit), built by AlvinorBindingFactory. */
public final class PublicationAllocationEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * buttonSettingQueue is an ImageView, not a Button, so its click handling is set as a plain view
   * OnClickListener.
   */
  @NonNull
  public final ImageView buttonSettingQueue;

  @NonNull
  public final TextView copies;

  /**
   * groups is a RecyclerView and needs an adapter and a layout manager before it shows any rows.
   */
  @NonNull
  public final RecyclerView groups;

  @NonNull
  public final ImageView imageEdition;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textLoanValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Four TextView parameters (copies, subtitle, textLoanValue, title) and two ImageView parameters
   * share types, so passing them out of order compiles but puts content in the wrong widget.
   */
  public PublicationAllocationEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonSettingQueue, @NonNull TextView copies, @NonNull RecyclerView groups, @NonNull ImageView imageEdition, @NonNull TextView subtitle, @NonNull TextView textLoanValue, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSettingQueue = buttonSettingQueue;
    this.copies = copies;
    this.groups = groups;
    this.imageEdition = imageEdition;
    this.subtitle = subtitle;
    this.textLoanValue = textLoanValue;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

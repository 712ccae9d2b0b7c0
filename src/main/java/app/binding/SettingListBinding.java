/*
 * Holds the setting list screen's views. These are the account block with the user image, title
 * and email, an add button, a logout holder with its button, two RecyclerViews for memberships and
 * submissions, the submission holder and the toolbar. The constructor only stores them, and
 * getRoot returns the top ConstraintLayout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of AlvinorSettingListActivity (R.layout.activity_alvinor_setting_list), built by AlvinorBindingFactory. */
public final class SettingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView buttonLogout;

  @NonNull
  public final LinearLayout logoutHolder;

  /**
   * membershipList and submissionList are separate RecyclerViews, and each needs its own adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView membershipList;

  @NonNull
  public final TextView smenuUserEmail;

  @NonNull
  public final ImageView smenuUserImage;

  @NonNull
  public final TextView smenuUserTitle;

  /**
   * submissionHolder is a view separate from submissionList, so hiding the list alone does not
   * hide this holder.
   */
  @NonNull
  public final LinearLayout submissionHolder;

  @NonNull
  public final RecyclerView submissionList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Twelve views arrive in one fixed order. Three LinearLayouts, three ImageViews, two
   * RecyclerViews and two TextViews share types, so swapping two of the same type compiles
   * silently and binds the wrong widget.
   */
  public SettingListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout account, @NonNull ImageView buttonAdd, @NonNull ImageView buttonLogout, @NonNull LinearLayout logoutHolder, @NonNull RecyclerView membershipList, @NonNull TextView smenuUserEmail, @NonNull ImageView smenuUserImage, @NonNull TextView smenuUserTitle, @NonNull LinearLayout submissionHolder, @NonNull RecyclerView submissionList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.account = account;
    this.buttonAdd = buttonAdd;
    this.buttonLogout = buttonLogout;
    this.logoutHolder = logoutHolder;
    this.membershipList = membershipList;
    this.smenuUserEmail = smenuUserEmail;
    this.smenuUserImage = smenuUserImage;
    this.smenuUserTitle = smenuUserTitle;
    this.submissionHolder = submissionHolder;
    this.submissionList = submissionList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds the member detail screen's root and fifteen child views in public final fields, filled
 * only by the constructor. Nothing here inflates, looks up or checks views, so whoever builds it
 * must pass each one in the exact parameter order.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** Views of AlvinorSettingMemberDetailActivity (R.layout.activity_alvinor_setting_member_detail), built by AlvinorBindingFactory. */
public final class MemberDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBlockMember;

  @NonNull
  public final Button buttonChangeToCommonMember;

  /**
   * buttonDate is typed MaterialButton, narrower than the plain Button fields; a MaterialButton
   * also fits those slots, so type alone does not catch a mix-up.
   */
  @NonNull
  public final MaterialButton buttonDate;

  @NonNull
  public final Button buttonDeleteMember;

  @NonNull
  public final Button buttonEditProfile;

  @NonNull
  public final LinearLayout durationHolder;

  @NonNull
  public final LinearLayout groupHolder;

  /**
   * list is the screen's only RecyclerView; no adapter is set here.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * The two radio buttons are separate fields; nothing here links them or tracks which one is
   * checked.
   */
  @NonNull
  public final RadioButton radioLimited;

  @NonNull
  public final RadioButton radioNoLimit;

  @NonNull
  public final TextView textGenerationDepartment;

  @NonNull
  public final TextView textListHistory;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNip;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters run in alphabetical order of their names, not screen order; same-type runs such as
   * the four Buttons around buttonDate, the two LinearLayouts, the two RadioButtons and the four
   * TextViews compile even when swapped.
   */
  public MemberDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBlockMember, @NonNull Button buttonChangeToCommonMember, @NonNull MaterialButton buttonDate, @NonNull Button buttonDeleteMember, @NonNull Button buttonEditProfile, @NonNull LinearLayout durationHolder, @NonNull LinearLayout groupHolder, @NonNull RecyclerView list, @NonNull RadioButton radioLimited, @NonNull RadioButton radioNoLimit, @NonNull TextView textGenerationDepartment, @NonNull TextView textListHistory, @NonNull TextView textName, @NonNull TextView textNip, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonBlockMember = buttonBlockMember;
    this.buttonChangeToCommonMember = buttonChangeToCommonMember;
    this.buttonDate = buttonDate;
    this.buttonDeleteMember = buttonDeleteMember;
    this.buttonEditProfile = buttonEditProfile;
    this.durationHolder = durationHolder;
    this.groupHolder = groupHolder;
    this.list = list;
    this.radioLimited = radioLimited;
    this.radioNoLimit = radioNoLimit;
    this.textGenerationDepartment = textGenerationDepartment;
    this.textListHistory = textListHistory;
    this.textName = textName;
    this.textNip = textNip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

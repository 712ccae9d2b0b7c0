/*
 * Holds the member status screen's views as final fields set once by the constructor. Unlike most
 * bindings here, no field or parameter carries a nullness annotation, so nothing marks whether a
 * caller may pass null for a view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of layout activity_alvinor_member_status.xml: the library member status screen (apply, status, logout and home buttons, greeting and the member's name and e-mail).
 */
public final class AlvinorMemberStatusBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton buttonAjukanKeanggotaan;

  public final MaterialButton buttonLogout;

  public final MaterialButton buttonStatusPengajuan;

  public final MaterialButton homeButton;

  public final ImageView imageViewAppLogo;

  public final TextView textViewGreeting;

  public final TextView textViewInfoMessage;

  public final TextView textViewUserEmailBottom;

  public final TextView textViewUserNameBottom;

  /**
   * Parameters follow the field names alphabetically. The four buttons are all MaterialButton and
   * the four texts are all TextView, so a swapped argument within either group compiles and wires
   * the wrong view.
   */
  public AlvinorMemberStatusBinding(ConstraintLayout rootView, MaterialButton buttonAjukanKeanggotaan, MaterialButton buttonLogout, MaterialButton buttonStatusPengajuan, MaterialButton homeButton, ImageView imageViewAppLogo, TextView textViewGreeting, TextView textViewInfoMessage, TextView textViewUserEmailBottom, TextView textViewUserNameBottom) {
    this.rootView = rootView;
    this.buttonAjukanKeanggotaan = buttonAjukanKeanggotaan;
    this.buttonLogout = buttonLogout;
    this.buttonStatusPengajuan = buttonStatusPengajuan;
    this.homeButton = homeButton;
    this.imageViewAppLogo = imageViewAppLogo;
    this.textViewGreeting = textViewGreeting;
    this.textViewInfoMessage = textViewInfoMessage;
    this.textViewUserEmailBottom = textViewUserEmailBottom;
    this.textViewUserNameBottom = textViewUserNameBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Inflates the white-label welcome layout and resolves its logo, three text views and next button
 * by id into public final fields. Use the static inflate method to build it from a LayoutInflater;
 * the public constructor takes views that were already found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bravemex.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of layout activity_welcome_whitelabel.xml: the white-label welcome screen (logo, subtitle, content, footer, next button).
 */
public final class WelcomeWhiteLabelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton buttonNext;

  public final ImageView logoHeader;

  public final TextView textContent;

  public final TextView textFooter;

  public final TextView textSubtitle;

  /**
   * textContent, textFooter and textSubtitle follow in alphabetical order. They share the TextView
   * type, so a swapped argument compiles and puts text in the wrong place.
   */
  public WelcomeWhiteLabelBinding(ConstraintLayout rootView, MaterialButton buttonNext, ImageView logoHeader, TextView textContent, TextView textFooter, TextView textSubtitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.logoHeader = logoHeader;
    this.textContent = textContent;
    this.textFooter = textFooter;
    this.textSubtitle = textSubtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates activity_welcome_whitelabel and looks every view up by its id. */
  public static WelcomeWhiteLabelBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and the view
    // comes back unattached. The cast requires a ConstraintLayout root.
    View root = inflater.inflate(R.layout.activity_welcome_whitelabel, null, false);
    // The arguments follow the constructor's order exactly, one id per parameter.
    return new WelcomeWhiteLabelBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.button_next), RequiredViews.find(root, R.id.logo_header), RequiredViews.find(root, R.id.text_content), RequiredViews.find(root, R.id.text_footer), RequiredViews.find(root, R.id.text_subtitle));
  }
}

/*
 * Holds a CardView root with its Button and TextInputEditText. There is no inflate or bind
 * factory, so the caller finds the views and passes them in, and getRoot() returns the card.
 */
package app.binding;

import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class CardFormBinding implements ViewBinding {
  public final CardView rootView;

  public final Button actionButton;

  public final TextInputEditText inputField;

  public CardFormBinding(CardView rootView, Button actionButton, TextInputEditText inputField) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputField = inputField;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}

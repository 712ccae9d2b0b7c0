/*
 * Menu item contract that adds chainable support setters for content description, tooltip and
 * action provider, each returning SupportMenuItem. It also redeclares MenuItem's tint,
 * shortcut-modifier, action view and show-as-action members so implementations must supply them.
 */
package app.menu;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;

import viewcompat.DialogClickListener;

public interface SupportMenuItem extends MenuItem {

  SupportMenuItem setSupportContentDescription(CharSequence contentDescription);

  SupportMenuItem setSupportTooltipText(CharSequence tooltipText);

  @Override
  MenuItem setIconTintList(ColorStateList tint);

  @Override
  MenuItem setIconTintMode(PorterDuff.Mode tintMode);

  /**
   * The action provider is typed as DialogClickListener, in both the getter and the setter.
   */
  DialogClickListener getSupportActionProvider();

  SupportMenuItem setSupportActionProvider(DialogClickListener actionProvider);

  @Override
  View getActionView();

  @Override
  int getAlphabeticModifiers();

  @Override
  CharSequence getContentDescription();

  @Override
  ColorStateList getIconTintList();

  @Override
  PorterDuff.Mode getIconTintMode();

  @Override
  int getNumericModifiers();

  @Override
  CharSequence getTooltipText();

  @Override
  MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers);

  @Override
  MenuItem setNumericShortcut(char numericChar, int numericModifiers);

  /**
   * Sets both shortcut characters and their modifier masks in one call.
   */
  @Override
  MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers);

  /**
   * Unlike the support setters, this returns nothing and cannot be chained.
   */
  @Override
  void setShowAsAction(int actionEnum);
}

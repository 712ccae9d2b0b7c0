/*
 * Menu that lets group dividers be switched on or off.
 */
package app.menu;

import android.view.Menu;

public interface SupportMenu extends Menu {

  @Override
  void setGroupDividerEnabled(boolean groupDividerEnabled);
}

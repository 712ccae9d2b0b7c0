/*
 * Binds newspaper tab titles from the activity's title list and forwards toolbar menu clicks to a
 * static handler on the same activity.
 */
package app.newspaper2;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity;

import app.tabs.ItemBinder;
import app.tabs.ListItemView;

public final class NewspaperItemHandler implements ItemBinder, Toolbar.OnMenuItemClickListener {
  public final NewspaperActivity activity;

  public NewspaperItemHandler(NewspaperActivity activity) {
    this.activity = activity;
  }

  /**
   * The position indexes the activity's title list directly, so it must be within that list's
   * size.
   */
  @Override public void bindTitle(ListItemView placeholder, int position) {
    placeholder.setText((CharSequence) activity.getTitles().get(position));
  }

  /**
   * Returning false tells the Toolbar the click was not consumed.
   */
  @Override public boolean onMenuItemClick(MenuItem i) {
    NewspaperActivity.onMenuItemSelected(activity, i);
    return false;
  }
}

/*
 * Pager adapter that serves fragments from a list assigned after construction and gives the first
 * two pages fixed titles.
 */
package app.transaction.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TransactionPagerAdapter extends FragmentPagerAdapter {

  /**
   * Must be set before the pager asks for a count or an item.
   */
  public List fragments;

  public TransactionPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    return (Fragment) fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Positions other than 0 and 1 get an empty title.
    switch (position) {
      case 0: return "Status";
      case 1: return "Detail";
    }
    return "";
  }

}

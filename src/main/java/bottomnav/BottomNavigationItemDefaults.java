/*
 * Supplies bottom-navigation resources to NavigationItemView: getItemDefaultMarginResId() returns
 * a fixed dimension resource ID and getItemLayoutResId() a fixed layout resource ID.
 */
package bottomnav;

import android.content.Context;

import com.bravemex.android.R;

import navigation.NavigationItemView;

public final class BottomNavigationItemDefaults extends NavigationItemView {

    public BottomNavigationItemDefaults(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}

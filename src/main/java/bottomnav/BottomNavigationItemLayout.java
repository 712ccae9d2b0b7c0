/*
 * Adds no members; it only gives NavigationItemLayout a bottom-navigation type name.
 */
package bottomnav;

import navigation.NavigationItemLayout;

public interface BottomNavigationItemLayout extends NavigationItemLayout {
}

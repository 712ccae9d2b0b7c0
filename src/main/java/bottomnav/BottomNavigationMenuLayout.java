/*
 * Adds no members; it only gives NavigationMenuLayout a bottom-navigation type name.
 */
package bottomnav;

import navigation.NavigationMenuLayout;

public interface BottomNavigationMenuLayout extends NavigationMenuLayout {
}

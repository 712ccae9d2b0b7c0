// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperOnlineFragment.java
package com.bravemex.android.newspaper.fragment;

public class NewspaperOnlineFragment extends androidx.fragment.app.Fragment {
    public androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public android.view.View filterHolder;
    public com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    public final void scrollToTop() {
    }
}

/*
 * Click handler shared by controls of the newspaper download screen; the action code given at
 * construction picks what a click does.
 */
package app.library.newspaper;

import android.view.View;

import app.binding.LibraryDownloadBinding;

import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload.LibraryNewspaperDownloadActivity;

public final class NewspaperDownloadClickListener implements View.OnClickListener {

    /**
     * 0 makes the click act like the back button; any other value opens the side drawer.
     */
    public final int action;
    public final LibraryNewspaperDownloadActivity activity;

    public NewspaperDownloadClickListener(LibraryNewspaperDownloadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // Opens the side drawer unless it is already open
                LibraryDownloadBinding binding = (LibraryDownloadBinding) activity.getBinding();
                // Checking first means a click while the drawer is already open leaves it as it
                // is.
                if (!binding.drawerLayout.isDrawerOpen(binding.nsFlyingMenu)) {
                    binding.drawerLayout.openDrawer(binding.nsFlyingMenu);
                }
                break;
        }
    }
}

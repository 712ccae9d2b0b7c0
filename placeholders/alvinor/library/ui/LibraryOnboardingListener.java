// Placeholder until ALV1 brings alvinor/library/ui/LibraryOnboardingListener.kt
package alvinor.library.ui;

import com.bravemex.android.revamp.ui.alvinor.library.AlvinorPrimeLibraryActivity;

import tooltiplistener.DismissListener;

public class LibraryOnboardingListener implements DismissListener {
    public LibraryOnboardingListener(AlvinorPrimeLibraryActivity activity) {
    }
}

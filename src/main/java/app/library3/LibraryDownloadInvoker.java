/*
 * Function0 callback that picks its work from a task code fixed at construction. Code 0 returns a
 * new ActionRunnable built from the fragment with code 18. Any other code asks the fragment's
 * presenter to cache the files in the adapter's library data, then returns Unit.
 */
package app.library3;

import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment;
import com.bravemex.android.revamp.viewmodel.ActionRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LibraryDownloadInvoker implements Function0<Object> {
    public final int taskId;
    public final LibraryDownloadFragment fragment;

    public LibraryDownloadInvoker(LibraryDownloadFragment fragment, int taskId) {
        this.taskId = taskId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (taskId) {
            case 0: {
                return new ActionRunnable(this.fragment, 18);
            }
            // Every non-zero code lands here, so an unknown code still triggers caching.
            default: {
                LibraryDownloadFragment fragment = this.fragment;
                ((LibraryDownloadPresenter) fragment.getPresenter()).cacheFiles(fragment.getAdapter().getLibraryDatas());
                return Unit.INSTANCE;
            }
        }
    }
}

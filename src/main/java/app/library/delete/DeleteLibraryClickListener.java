/*
 * Handles taps on the two buttons of the library delete bottom sheet, with the button chosen by
 * the mode given at construction. Mode 0 has two paths, both working on the presenter's
 * LibraryData. If the sheet was opened for a download request, it queues that item's download
 * again. Otherwise it removes the downloaded file and the cached PDF. Each of these paths then
 * posts an EventBus event and dismisses the sheet. Any other mode removes a history entry, either
 * directly through the presenter or, for history items with no download request, through a remote
 * library lookup first.
 */
package app.library.delete;

import android.view.View;

import com.bravemex.android.revamp.entity.WelbeTec;
import com.bravemex.android.revamp.event.OnReloadHistoryLibraryEvent;
import com.bravemex.android.revamp.event.RefreshLibraryEvent;
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment;
import com.bravemex.db.LibraryData;

import java.io.File;

import app.core3.DownloadQueue;
import app.core3.FileCacheUtils;

import org.greenrobot.eventbus.EventBus;

import app.library.request.LibraryRequest;

public final class DeleteLibraryClickListener implements View.OnClickListener {
    private final int mode;
    private final LibraryDeleteBottomSheetFragment fragment;

    public DeleteLibraryClickListener(LibraryDeleteBottomSheetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                LibraryDeleteBottomSheetFragment fragment = this.fragment;
                if (fragment.getDownloadRequested()) {
                    // The presenter and, below, its view are cast to concrete classes, so the
                    // sheet must be wired to a LibraryDeletePresenter whose view is this bottom
                    // sheet class, or a ClassCastException follows.
                    LibraryDeletePresenter presenter = (LibraryDeletePresenter) fragment.getPresenter();
                    LibraryData libraryData = presenter.getLibraryData();
                    if (libraryData != null) {
                        DownloadQueue.startDownload(libraryData, false, false);
                        DeleteLibraryView view = (DeleteLibraryView) presenter.getView();
                        if (view != null) {
                            LibraryDeleteBottomSheetFragment deleteLibraryBottomSheet = (LibraryDeleteBottomSheetFragment) view;

                            EventBus eventBus = EventBus.getDefault();
                            LibraryData libraryData1 = deleteLibraryBottomSheet.getLibraryData();
                            // When the sheet holds no libraryData, no event is posted.
                            if (libraryData1 != null) {
                                eventBus.post(new OnReloadHistoryLibraryEvent(libraryData1));
                            }
                            deleteLibraryBottomSheet.dismiss();
                        }
                    }
                } else {
                    LibraryDeletePresenter presenter = (LibraryDeletePresenter) fragment.getPresenter();
                    LibraryData libraryData = presenter.getLibraryData();
                    if (libraryData != null) {
                        libraryData.deleteDownloadedFile();
                    }
                    // The cached PDF is looked up and deleted apart from the downloaded file, so
                    // both copies go away.
                    File pdfFile = FileCacheUtils.getPdfFile(presenter.getLibraryData());
                    if (pdfFile != null) {
                        pdfFile.delete();
                    }
                    DeleteLibraryView view = (DeleteLibraryView) presenter.getView();
                    if (view != null) {
                        EventBus.getDefault().post(new RefreshLibraryEvent());
                        // DialogFragment.dismiss throws IllegalStateException when called after
                        // the host's state is saved; swallowing it keeps the tap from crashing
                        // once files are already deleted and the refresh event is sent.
                        try {
                            ((LibraryDeleteBottomSheetFragment) view).dismiss();
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }
                return;
            default:
                LibraryDeleteBottomSheetFragment fragment2 = this.fragment;
                // The first and last branches both call deleteHistory, so only a history item
                // without a download request takes the remote path below.
                if (fragment2.getFromHistory() && fragment2.getDownloadRequested()) {
                    ((LibraryDeletePresenter) fragment2.getPresenter()).deleteHistory();
                } else if (fragment2.getFromHistory() && !fragment2.getDownloadRequested()) {
                    LibraryDeletePresenter presenter2 = (LibraryDeletePresenter) fragment2.getPresenter();
                    WelbeTec welbeTec = presenter2.getWelbeTec();
                    if (welbeTec != null) {
                        LibraryRequest libraryRequest;
                        // No request is built when the presenter holds no LibraryData, and in that
                        // case nothing happens on this tap.
                        if (presenter2.getLibraryData() != null) {
                            long libraryId = welbeTec.getLibraryId();
                            int typeLibrary = welbeTec.getTypeLibrary();
                            // typeLibrary maps 0 to "newspaper", 1 to "zine", 2 to "book", and
                            // every other value, such as 3 or -1, to "yearbook".
                            libraryRequest = new LibraryRequest(libraryId, typeLibrary == 0 ? "newspaper" : typeLibrary == 1 ? "zine" : typeLibrary == 2 ? "book" : "yearbook");
                        } else {
                            libraryRequest = null;
                        }
                        if (libraryRequest != null) {
                            // RemoveHistoryObserver receives the remote result together with the
                            // WelbeTec, so the history removal continues there.
                            presenter2.getRepository().getRemoteLibrary(libraryRequest).subscribe(new RemoveHistoryObserver(presenter2, welbeTec));
                        }
                    }
                } else {
                    ((LibraryDeletePresenter) fragment2.getPresenter()).deleteHistory();
                }
                return;
        }
    }
}

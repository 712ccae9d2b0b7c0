/*
 * Presenter for a zine download screen that holds a library repository and a CompositeDisposable.
 * loadZines turns on the view's refresh indicator and subscribes to page 0 of zine data. detach
 * disposes the CompositeDisposable and drops the view.
 */
package zine;

import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity;

import app.base.BasePresenter;
import app.core3.DownloadUtils;
import app.library.service.LibraryDataSource;
import app.library.service.LibraryRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public final class ZineDownloadPresenter extends BasePresenter
        implements ZinePresenter {

    public final CompositeDisposable disposables;

    public int page;

    public final LibraryDataSource repository;

    public List zines;

    public ZineDownloadPresenter(LibraryRepository repository) {
        this.repository = repository;

        DownloadUtils.getDb();

        this.zines = new ArrayList();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void detach() {
        // A disposed CompositeDisposable disposes anything added to it later, so this presenter
        // cannot be reused after detach.
        this.disposables.dispose();
        this.view = null;
    }

    public final void loadZines() {
        ZineView viewContract = (ZineView) getView();
        // With no view attached the fetch still runs, and only the refresh indicator is skipped.
        if (viewContract != null) {
            ((LibraryZinePublisherDownloadActivity) viewContract).setRefreshing(true);
        }

        // Always requests the first page of zines.
        ((LibraryRepository) this.repository).fetchPage(0, "zine").subscribe(new NewspaperView(this, 0));
    }
}

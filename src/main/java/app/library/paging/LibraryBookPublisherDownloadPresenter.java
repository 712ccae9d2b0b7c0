/*
 * Loads the first page of books for the publisher download screen. loadBooks marks the attached
 * activity as initialized, empties the item list and subscribes a PageObserver to the repository's
 * page-0 "book" request. The observer is given this presenter, so it can reach the items list and
 * the database fetched at construction. detach disposes the held subscriptions and drops the view.
 */
package app.library.paging;

import app.base.BasePresenter;
import app.core3.DownloadUtils;
import app.library.service.LibraryDataSource;
import app.library.service.LibraryRepository;

import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher.LibraryBookPublisherDownloadActivity;
import com.bravemex.db.MyDatabase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public final class LibraryBookPublisherDownloadPresenter extends BasePresenter implements LibraryBookPublisherPresenter {

    public int pageIndex;
    public final LibraryDataSource bookRepository;
    public final MyDatabase db;
    public List items;
    public final CompositeDisposable disposables;

    public LibraryBookPublisherDownloadPresenter(LibraryRepository bookRepository) {
        this.bookRepository = bookRepository;
        this.db = DownloadUtils.getDb();
        this.items = new ArrayList();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void detach() {
        // Once disposed, a CompositeDisposable stays disposed and disposes anything added to it
        // later, so a later reattach does not restore it.
        disposables.dispose();
        this.view = null;
    }

    public void loadBooks() {
        // getView returns null after detach. A non-null view must be the download activity, or the
        // cast below throws ClassCastException.
        LibraryBookPublisherDownloadView view = (LibraryBookPublisherDownloadView) getView();
        if (view != null) {
            ((LibraryBookPublisherDownloadActivity) view).isInitialized = true;
        }
        // Cleared before the page-0 request is subscribed, so the list starts empty for that
        // request.
        items.clear();
        PageObserver observer = new PageObserver(this, 0);
        ((LibraryRepository) bookRepository).fetchPage(0, "book").subscribe(observer);
    }

    public MyDatabase getDb() {
        return db;
    }
}

// Placeholder until LIB brings app/library/paging/LibraryBookPublisherDownloadPresenter.java
package app.library.paging;

public final class LibraryBookPublisherDownloadPresenter {
    public void loadBooks() {
    }
}

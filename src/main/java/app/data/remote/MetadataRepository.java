package app.data.remote;

import app.util2.Resource;

import io.reactivex.Single;

/**
 * Repository of read counters; implemented by app.inject.MetadataApiService. Each call reports one
 * opening of an edition (or its preview) to the server.
 */
public interface MetadataRepository {
    Single<Resource> requestBook(int bookId, int clientId, String requestId);

    Single<Resource> requestBookDetails(int bookId, int clientId, String requestId);

    Single<Resource> requestBookPreview(int bookId, int clientId, String requestId);

    Single<Resource> requestNewspaper(int newspaperId, int clientId, String requestId);

    Single<Resource> requestNewspaperAccess(int newspaperId, int clientId, String requestId);

    Single<Resource> requestNewspaperIssue(int newspaperId, int clientId, String requestId);

    Single<Resource> requestZine(int zineId, int clientId, String requestId);

    Single<Resource> requestZineAccess(int zineId, int clientId, String requestId);

    Single<Resource> requestZineIssue(int zineId, int clientId, String requestId);
}

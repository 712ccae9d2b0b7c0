package app.data.remote;

/**
 * Repository of the member's library; implemented by app.inject.LibraryProvider.
 */
public interface LibraryRepository {
}

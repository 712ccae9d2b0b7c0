package app.data.remote;

/**
 * Repository of read counters; implemented by app.inject.MetadataApiService.
 */
public interface MetadataRepository {
}

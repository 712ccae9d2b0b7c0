package app.data.remote;

/**
 * Repository of hotspots; implemented by app.inject.HotspotProvider.
 */
public interface HotspotRepository {
}

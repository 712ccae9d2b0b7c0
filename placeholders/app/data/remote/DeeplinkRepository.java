// Placeholder until P0 brings app/data/remote/DeeplinkRepository
package app.data.remote;

public interface DeeplinkRepository {
}

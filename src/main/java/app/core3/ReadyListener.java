package app.core3;

/**
 * Called once the thing waited for (such as the config) is ready.
 */
public interface ReadyListener {
    void onReady();
}

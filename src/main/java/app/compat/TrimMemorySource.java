/*
 * Contract for adding and removing ConfigListener callbacks that are notified of trim-memory
 * events.
 */
package app.compat;

import app.config.ConfigListener;

public interface TrimMemorySource {
  void addOnTrimMemoryListener(ConfigListener configListener);

  void removeOnTrimMemoryListener(ConfigListener configListener);
}

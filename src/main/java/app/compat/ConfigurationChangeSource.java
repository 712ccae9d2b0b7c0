/*
 * Contract for adding and removing ConfigListener callbacks that receive configuration changes.
 */
package app.compat;

import app.config.ConfigListener;

public interface ConfigurationChangeSource {
  void addOnConfigurationChangedListener(ConfigListener configListener);

  void removeOnConfigurationChangedListener(ConfigListener configListener);
}

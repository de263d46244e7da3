/*
 * Holds one ConfigSource reference, set once at construction.
 */
package app.coordinator;

import app.events.ConfigSource;

public final class ConfigHolder {
  public final ConfigSource source;

  public ConfigHolder(ConfigSource source) {
    this.source = source;
  }
}

/*
 * Immutable holder for one config value; SwitchableAdapter's set constructor keys a map by these
 * holders.
 */
package app.cache.holder;

public final class ConfigHolder {
  public final x8.ConfigValue config;

  public ConfigHolder(x8.ConfigValue config) {
    this.config = config;
  }
}

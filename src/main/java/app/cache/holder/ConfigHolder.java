package app.cache.holder;

/**
 * Holds one config value; the reference is fixed once constructed.
 */
public final class ConfigHolder {
  public final x8.b_2 config;

  public ConfigHolder(x8.b_2 config) {
    this.config = config;
  }
}

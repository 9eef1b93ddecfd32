/*
 * An immutable pair of a parameter name and its default value.
 */
package i7;

// A config parameter: its name and default.
public class ConfigParameter {
  /**
   * The default is 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes.
   */
  public static final ConfigParameter SESSION_LENGTH =
      new ConfigParameter("deep_link_session_length_ms", 30 * 60 * 1000L);
  public final String name;
  public final long defaultValue;

  public ConfigParameter(String name, long defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }
}

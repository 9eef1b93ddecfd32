/*
 * Looks up long parameters, preferring an override by name over the parameter's default; the app
 * id plays no part in the lookup.
 */
package i7;

import java.util.HashMap;
import java.util.Map;

// The service's config: parameter values it overrides, by name.
public class Config {
  public final Map<String, Long> overrides = new HashMap<>();

  public long getLong(String appId, ConfigParameter param) {
    return overrides.getOrDefault(param.name, param.defaultValue);
  }
}

/*
 * Fixed rule sets that connectors check against. Set.of makes the two sets immutable and fails at
 * class load if an entry is duplicated.
 */
package x7;

import java.util.Set;
import o7.FixedArray;

// What connectors may not log: origins, event names, param keys.
public class AnalyticsRules {
  public static final Set<String> BLOCKED_ORIGINS = Set.of("auto");
  public static final Set<String> BLOCKED_NAMES = Set.of("_s", "_e", "_f");
  public static final FixedArray RESERVED_PARAM_KEYS = new FixedArray("_o", "_r", "_dbg");
}

/*
 * Joins items into one string with a separator, prefix and postfix. Bits of a mask replace any of
 * these arguments with defaults.
 */
package collections;

import java.util.StringJoiner;
import java.util.function.Function;

public final class CollectionUtils {
  // Bits of defaults: 1 separator ", ", 2 prefix "", 4 postfix "", 8 no transform.
  public static <T> String joinToString(Iterable<T> items, CharSequence sep, CharSequence prefix,
      CharSequence postfix, Function<T, CharSequence> transform, int defaults) {
    // A set bit overrides whatever was passed: defaults 7 with items [1,2] gives "1, 2".
    if ((defaults & 1) != 0) sep = ", ";
    if ((defaults & 2) != 0) prefix = "";
    if ((defaults & 4) != 0) postfix = "";
    if ((defaults & 8) != 0) transform = null;
    StringJoiner j = new StringJoiner(sep, prefix, postfix);
    // With no transform, String.valueOf is used, so a null item prints "null".
    for (T item : items) j.add(transform == null ? String.valueOf(item) : transform.apply(item));
    return j.toString();
  }
}

/*
 * Joins list items with a fixed separator through String.join, so the items must be CharSequences
 * and a null item is written as "null".
 */
package text;

import java.util.List;

public final class TextJoiner {
  final String separator;

  public TextJoiner(String separator) {
    this.separator = separator;
  }

  public String join(List parts) {
    return String.join(separator, parts);
  }
}

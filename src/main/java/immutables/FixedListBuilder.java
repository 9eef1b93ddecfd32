/*
 * Collects items in order, and build copies them into an array, so later adds leave lists already
 * built unchanged.
 */
package immutables;

import java.util.ArrayList;

public final class FixedListBuilder {
  final ArrayList items;

  public FixedListBuilder(int capacity) {
    items = new ArrayList(capacity);
  }

  public FixedListBuilder add(Object item) {
    items.add(item);
    return this;
  }

  public ArrayFixedList build() {
    return new ArrayFixedList(items.toArray());
  }
}

/*
 * The base class for fixed lists, with an iterator that cannot modify the list.
 */
package immutables;

import java.util.AbstractList;
import java.util.Collection;

public abstract class FixedList extends AbstractList {
  public static FixedList copyOf(Collection c) {
    // copyOf returns a FixedList argument as it is and copies anything else into an array-backed
    // list.
    return c instanceof FixedList ? (FixedList) c : new ArrayFixedList(c.toArray());
  }

  public FixedListIterator unmodifiableIterator() {
    return new FixedListIterator(this);
  }
}

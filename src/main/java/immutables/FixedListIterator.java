/*
 * Walks a List by index: next reads list.get at a cursor that starts at 0 and moves up by one per
 * call, and hasNext compares the cursor with the list's current size.
 */
package immutables;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class FixedListIterator implements Iterator {
  final List list;
  int next;

  public FixedListIterator(List list) {
    this.list = list;
  }

  public boolean hasNext() {
    return next < list.size();
  }

  public Object next() {
    if (!hasNext()) throw new NoSuchElementException();
    return list.get(next++);
  }
}

package immutables;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

public abstract class FixedList extends AbstractList {
  public static final FixedListIterator EMPTY_ITERATOR = new FixedListIterator(List.of());

  public static FixedList copyOf(Collection c) {
    return c instanceof FixedList ? (FixedList) c : new ArrayFixedList(c.toArray());
  }

  public FixedListIterator unmodifiableIterator() {
    return new FixedListIterator(this);
  }
}

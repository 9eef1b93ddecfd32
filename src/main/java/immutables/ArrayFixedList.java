/*
 * A fixed list over an array that it does not copy; EMPTY is one shared zero-length instance.
 */
package immutables;

public final class ArrayFixedList extends FixedList {
  public static final ArrayFixedList EMPTY = new ArrayFixedList(new Object[0]);
  final Object[] items;

  public ArrayFixedList(Object[] items) {
    this.items = items;
  }

  public Object get(int i) {
    return items[i];
  }

  public int size() {
    return items.length;
  }
}

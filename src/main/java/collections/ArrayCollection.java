/*
 * A read-only list view over an array. Writes made through the array show up here, while add and
 * set throw.
 */
package collections;

import java.util.AbstractList;

public class ArrayCollection<E> extends AbstractList<E> {
  final E[] values;
  public ArrayCollection(E[] values) { this.values = values; }
  public E get(int i) { return values[i]; }
  public int size() { return values.length; }
}

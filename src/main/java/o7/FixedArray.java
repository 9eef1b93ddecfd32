/*
 * Keeps the given array itself rather than a copy. An array passed explicitly as the varargs stays
 * shared, so the caller's later changes show through get.
 */
package o7;

// A fixed array of items and its size.
public class FixedArray {
  final Object[] items;
  public final int size;

  public FixedArray(Object... items) {
    this.items = items;
    size = items.length;
  }

  public Object get(int i) {
    return items[i];
  }
}

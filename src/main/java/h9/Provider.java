/*
 * Supplies an untyped value on demand through a single get method.
 */
package h9;

public interface Provider {
  Object get();
}

/*
 * Single-method lookup from a range to an object, usable as a lambda or a method reference.
 */
package xb;

public interface RangeLookup {
  Object lookup(k1.Range range);
}

/*
 * Maps a Range to some resolved Object through its single method.
 */
package k1;

public interface RangeResolver {
  Object resolve(Range range);
}

/*
 * An empty class whose instances carry no state, passed to RangeResolver.resolve.
 */
package k1;

public class Range {}

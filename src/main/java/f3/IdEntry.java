/*
 * A mutable holder for an array of long ids, which may be null.
 */
package f3;

public class IdEntry {
  public long[] ids;
}

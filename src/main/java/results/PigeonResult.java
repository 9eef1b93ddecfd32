/*
 * Wraps one result value, fixed at construction.
 */
package results;

public class PigeonResult {
  public final Object value;

  public PigeonResult(Object value) { this.value = value; }
}

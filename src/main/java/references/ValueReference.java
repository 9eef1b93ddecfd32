/*
 * A mutable holder with a single public value field.
 */
package references;

public class ValueReference {
  public Object value;
}

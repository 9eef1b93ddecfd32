/*
 * A holder whose public value can be replaced directly or through setValue.
 */
package l7;

public class MutableValue {
  public Object value;

  public void setValue(Object value) {
    this.value = value;
  }
}

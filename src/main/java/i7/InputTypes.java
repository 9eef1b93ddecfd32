/*
 * fromChar scans the codes in order, and an unknown character falls back to UNINITIALIZED.
 */
package i7;

public class InputTypes {
  public static InputType fromChar(char c) {
    for (InputType t : InputType.values()) if (t.code == c) return t;
    return InputType.UNINITIALIZED;
  }
}

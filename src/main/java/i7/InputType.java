/*
 * Each constant maps to a single-character code that InputTypes parses.
 */
package i7;

// Where an input came from, one character each.
public enum InputType {
  UNINITIALIZED('-'), MANIFEST('m'), API('a'), REMOTE('r');
  public final char code;

  InputType(char code) {
    this.code = code;
  }
}

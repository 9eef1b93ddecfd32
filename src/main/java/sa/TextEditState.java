/*
 * Immutable value: all three fields are final and set once by the constructor, so a changed state
 * is a new object rather than an edited one.
 */
package sa;

// An editing state: the text and its composing start and end (-1 for none).
public class TextEditState {
  public final String text;
  public final int composingStart, composingEnd;

  public TextEditState(String text, int composingStart, int composingEnd) {
    this.text = text;
    this.composingStart = composingStart;
    this.composingEnd = composingEnd;
  }
}

/*
 * Plain mutable holder whose autofill field stays null until a caller assigns it.
 */
package sa;

// A text input configuration and its autofill.
public class TextInputConfiguration {
  public a0.Autofill autofill;
}

/*
 * A mutable holder whose only state is one public text edit state.
 */
package a0;

import sa.TextEditState;

// An autofill and the editing state it holds.
public class Autofill {
  public TextEditState editState;
}

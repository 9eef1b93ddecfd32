/*
 * An immutable value; all three fields are set once in the constructor and never change.
 */
package b3;

import io.flutter.plugin.editing.InputTargetType;

// An input target: its id, a kind and the type of client.
public class InputTarget {
  public final int id, kind;
  public final InputTargetType type;

  public InputTarget(int id, int kind, InputTargetType type) {
    this.id = id;
    this.kind = kind;
    this.type = type;
  }
}

/*
 * Precondition helpers that throw, with no message, when a condition is false.
 */
package common;

public final class Checks {
  public static void checkState(boolean ok) {
    if (!ok) throw new IllegalStateException();
  }

  public static void checkArgument(boolean ok) {
    if (!ok) throw new IllegalArgumentException();
  }
}

/*
 * Single helper that always throws an IllegalStateException with no message and never returns
 * normally.
 */
package shared;

public final class Failures {
  public static void throwUnexpected() {
    throw new IllegalStateException();
  }
}

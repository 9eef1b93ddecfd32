/*
 * Raises a NullPointerException carrying the given message and never returns normally.
 */
package a0;

public class NullChecks {
  public static void throwNull(String msg) {
    throw new NullPointerException(msg);
  }
}

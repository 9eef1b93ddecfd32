/*
 * Converts microseconds to milliseconds by truncating division, so 1999 becomes 1.
 */
package mediautil;

public class MediaUtil {
  // The "time unset" value stays as it is.
  public static long toMillis(long timeUs) {
    return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
  }
}

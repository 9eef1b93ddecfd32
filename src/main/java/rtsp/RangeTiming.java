/*
 * Parses the start of an npt Range header into microseconds. The whole header must match the
 * pattern, or ParserException is thrown with the header in its message.
 */
package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import media.ParserException;

// The start of a Range header's npt range (RFC 2326 3.6); "now" and an omitted start are 0.
public final class RangeTiming {
  public static final RangeTiming DEFAULT = new RangeTiming(0);
  static final Pattern NPT = Pattern.compile("npt=(now|\\d*(?:\\.\\d*)?)-[\\d.]*");
  public final long startTimeUs;

  RangeTiming(long startTimeUs) {
    this.startTimeUs = startTimeUs;
  }

  public static RangeTiming parse(String header) throws ParserException {
    Matcher m = NPT.matcher(header);
    if (!m.matches()) throw ParserException.create("Invalid Range header: " + header, null);
    String start = m.group(1);
    // "npt=10.5-20" gives round(10.5 * 1e6) = 10500000. Rounding rather than truncating keeps a
    // product that lands just below a whole number from losing one microsecond.
    return new RangeTiming(start.equals("now") || start.isEmpty() ? 0 : Math.round(Double.parseDouble(start) * 1e6));
  }
}

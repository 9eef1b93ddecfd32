/*
 * Splits on LF or CRLF, skips blank lines and rejects any line that is not a lowercase letter,
 * "=", then a value, before collecting tracks.
 */
package rtsp;

import immutables.FixedList;
import java.util.ArrayList;
import media.ParserException;

public final class SessionDescriptionParser {
  // The session description as the control attribute of each media section ("*" when it has
  // none: the aggregate URI). Every line must read "x=value" (RFC 4566).
  public static FixedList parse(String sdp) throws ParserException {
    ArrayList tracks = new ArrayList();
    for (String line : sdp.split("\r?\n")) {
      if (line.isEmpty()) continue;
      if (!line.matches("[a-z]=.*")) throw ParserException.create("Malformed SDP line: " + line, null);
      // For "m=video 0", "a=control:track1", "m=audio 0" the result is ["track1", "*"]. An
      // a=control line before the first m= line is ignored, a section with two keeps the last, and
      // the substring skips the 10 characters of "a=control:".
      int n = tracks.size();
      if (line.startsWith("m=")) tracks.add("*");
      else if (n > 0 && line.startsWith("a=control:")) tracks.set(n - 1, line.substring(10));
    }
    return FixedList.copyOf(tracks);
  }
}

/*
 * Parses an RTP-Info header into one entry per comma-separated track, each read from its
 * semicolon-separated key=value parameters. Any bad piece fails the whole header.
 */
package rtsp;

import android.net.Uri;
import immutables.ArrayFixedList;
import immutables.FixedListBuilder;
import java.net.URI;
import media.ParserException;

// One track of an RTP-Info header (RFC 2326 12.33); seq and rtptime are -1 when absent.
public final class RtpInfoParser {
  public Uri uri;
  public long sequenceNumber = -1, rtpTimestamp = -1;

  // Relative urls resolve against the session URI.
  public static ArrayFixedList parse(Uri sessionUri, String header) throws ParserException {
    FixedListBuilder tracks = new FixedListBuilder(4);
    try {
      for (String track : header.split(",")) {
        RtpInfoParser t = new RtpInfoParser();
        for (String param : track.split(";")) {
          String[] kv = param.trim().split("=", 2);
          // Keys must match exactly after trimming, and unknown keys are skipped. A "url" with no
          // "=" reads kv[1] past the end, which the catch turns into ParserException.
          if (kv[0].equals("url")) t.uri = Uri.parse(URI.create(sessionUri.toString()).resolve(kv[1]).toString());
          else if (kv[0].equals("seq")) t.sequenceNumber = Long.parseLong(kv[1]);
          else if (kv[0].equals("rtptime")) t.rtpTimestamp = Long.parseLong(kv[1]);
        }
        if (t.uri == null) throw new IllegalArgumentException();
        tracks.add(t);
      }
    } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
      // NumberFormatException from Long.parseLong and a bad URI from URI.create are both
      // IllegalArgumentExceptions, so they end up here as well.
      throw ParserException.create("Invalid RTP-Info header: " + header, e);
    }
    return tracks.build();
  }
}

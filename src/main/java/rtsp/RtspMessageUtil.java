/*
 * Converts between RTSP method names and numeric ids, and parses the Public, Session and
 * WWW-Authenticate header values and credentials from a URI's user info. The status line pattern
 * captures the code in group 1. The request line pattern captures method and URI in groups 1 and
 * 2.
 */
package rtsp;

import android.net.Uri;
import auth.Credentials;
import common.Checks;
import common.SessionHeader;
import immutables.FixedList;
import immutables.FixedListBuilder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import media.ParserException;

public final class RtspMessageUtil {
  public static final String LINE_SEPARATOR = "\r\n";
  public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d{3}) .*");
  public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("(\\S+) (\\S+) RTSP/1\\.0");
  static final Pattern SESSION = Pattern.compile("([\\w$.+-]+)(?:;\\s*timeout=(\\d+))?");
  static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");
  // Method ids are the positions in this list, from 1.
  static final List<String> METHODS = Arrays.asList("ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
      "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

  public static String toMethodString(int method) {
    // Id 1 is ANNOUNCE and 12 is TEARDOWN; 0 or 13 fails in List.get with
    // IndexOutOfBoundsException.
    return METHODS.get(method - 1);
  }

  public static int parseMethodString(String method) {
    int i = METHODS.indexOf(method);
    // Matching is exact and case-sensitive, so "options" fails the check while "OPTIONS" gives 4.
    Checks.checkArgument(i >= 0);
    return i + 1;
  }

  // Extension methods are skipped.
  public static FixedList parsePublicHeader(String header) {
    FixedListBuilder ids = new FixedListBuilder(12);
    if (header != null) {
      // "OPTIONS, SETUP, X-FOO" gives [4, 10]. A null header gives an empty list, and a name
      // listed twice appears twice.
      for (String m : header.split(",")) {
        int i = METHODS.indexOf(m.trim());
        if (i >= 0) ids.add(i + 1);
      }
    }
    return ids.build();
  }

  public static Credentials parseUserInfo(Uri uri) {
    String info = uri.getUserInfo();
    // The split keeps everything after the first colon, so "u:p:q" gives user "u" and password
    // "p:q". User info with no colon gives null credentials.
    String[] p = info == null ? null : info.split(":", 2);
    return p == null || p.length < 2 ? null : new Credentials(p[0], p[1]);
  }

  // "id[;timeout=seconds]"; the timeout defaults to 60 s (RFC 2326 12.37).
  public static SessionHeader parseSessionHeader(String header) throws ParserException {
    Matcher m = SESSION.matcher(header);
    if (!m.matches()) throw ParserException.create("Invalid Session header: " + header, null);
    String timeout = m.group(2);
    // "abc;timeout=30" gives id "abc" and 30000 ms.
    return new SessionHeader(m.group(1), timeout == null ? 60_000 : Long.parseLong(timeout) * 1000);
  }

  public static AuthInfo parseWwwAuthenticate(String header) throws ParserException {
    HashMap<String, String> p = new HashMap<>();
    // Only quoted values are collected, keyed in lower case, so realm="x" is kept but
    // algorithm=MD5 is not.
    for (Matcher m = AUTH_PARAM.matcher(header); m.find(); ) p.put(m.group(1).toLowerCase(Locale.US), m.group(2));
    String h = header.toLowerCase(Locale.US);
    int scheme = h.startsWith("digest ") ? 2 : h.startsWith("basic ") ? 1 : 0;
    // The scheme comes from the start of the header, in any letter case. Digest needs a nonce
    // while Basic needs no parameters: "Basic realm=\"r\"" gives scheme 1 and realm r.
    if (scheme == 0 || scheme == 2 && p.get("nonce") == null) {
      throw ParserException.create("Invalid WWW-Authenticate header: " + header, null);
    }
    return new AuthInfo(scheme, p.get("realm"), p.get("nonce"), p.get("opaque"));
  }
}

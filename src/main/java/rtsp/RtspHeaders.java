/*
 * Wraps a built header multimap and reads single values from it, looking each name up under its
 * usual spelling.
 */
package rtsp;

import headers.HeaderListBuilder;
import immutables.FixedList;
import immutables.FixedMultimap;

public final class RtspHeaders {
  static final String[] NAMES = ("Accept Authorization CSeq Content-Base Location Public Range RTP-Info"
      + " Session Transport User-Agent WWW-Authenticate").split(" ");
  public final FixedMultimap headers;

  public RtspHeaders(HeaderListBuilder builder) {
    headers = builder.build();
  }

  public String get(String name) {
    // A name is found only when it was stored under the spelling that normalizeName gives, so
    // get("cseq") looks for "CSeq". An absent name yields null and a repeated one its first value.
    FixedList values = headers.get(normalizeName(name));
    return values.isEmpty() ? null : (String) values.get(0);
  }

  // Known names take their usual spelling.
  public static String normalizeName(String name) {
    for (String n : NAMES) if (n.equalsIgnoreCase(name)) return n;
    return name;
  }
}

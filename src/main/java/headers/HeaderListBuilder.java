/*
 * Collects header values under normalized names, keeping the order in which names were first seen
 * and every value for each name. It then freezes them into a multimap.
 */
package headers;

import common.Checks;
import immutables.FixedMultimap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import rtsp.RtspHeaders;

public final class HeaderListBuilder {
  final LinkedHashMap<Object, List> map;

  public HeaderListBuilder(int capacity) {
    map = new LinkedHashMap<>(capacity);
  }

  public HeaderListBuilder(int cSeq, String userAgent, String sessionId) {
    // Seeds the request headers, adding Session only when a session id is given.
    this(4);
    add("CSeq", String.valueOf(cSeq));
    add("User-Agent", userAgent);
    if (sessionId != null) add("Session", sessionId);
  }

  public void add(String name, Object value) {
    // Values for the same normalized name pile up in the order they were added.
    map.computeIfAbsent(RtspHeaders.normalizeName(name), k -> new ArrayList()).add(value);
  }

  public void addAll(List lines) {
    for (Object o : lines) {
      String line = (String) o;
      int colon = line.indexOf(':');
      // A line needs a name before its first colon. "Range: npt=0-" gives name Range and value
      // npt=0-, while ":x" or a line with no colon throws.
      Checks.checkArgument(colon > 0);
      add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
    }
  }

  public FixedMultimap build() {
    return new FixedMultimap(map);
  }
}

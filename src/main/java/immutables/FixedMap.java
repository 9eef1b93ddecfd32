/*
 * Wraps a LinkedHashMap, so keys keep the order in which create put them, and keySet hands those
 * keys out through FixedList.copyOf.
 */
package immutables;

import java.util.LinkedHashMap;

public final class FixedMap {
  final LinkedHashMap map = new LinkedHashMap();

  // kv: n keys and values, alternating.
  public static FixedMap create(int n, Object[] kv, Object unused) {
    FixedMap m = new FixedMap();
    // With n 0 no slot is read, so kv may be null. A repeated key keeps its first position but
    // takes the later value.
    for (int i = 0; i < n; i++) m.map.put(kv[2 * i], kv[2 * i + 1]);
    return m;
  }

  public Object get(Object key) {
    return map.get(key);
  }

  public FixedList keySet() {
    return FixedList.copyOf(map.keySet());
  }
}

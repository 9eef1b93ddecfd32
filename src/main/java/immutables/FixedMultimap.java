/*
 * Maps each key to FixedList.copyOf of its collection, built once in the constructor. get never
 * returns null: an absent key gives ArrayFixedList.EMPTY.
 */
package immutables;

import java.util.Collection;
import java.util.Map;

public final class FixedMultimap {
  public final FixedMap map = new FixedMap();

  public FixedMultimap(Map<Object, ? extends Collection> lists) {
    lists.forEach((k, v) -> map.map.put(k, FixedList.copyOf(v)));
  }

  public FixedList get(Object key) {
    FixedList v = (FixedList) map.get(key);
    return v == null ? ArrayFixedList.EMPTY : v;
  }
}

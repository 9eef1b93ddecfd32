/*
 * Lookups search the list with equals, so each one takes time linear in the number of instances.
 */
package webview;

import java.util.ArrayList;
import java.util.List;

// Native instances known to Dart; an instance's identifier is its index.
public class InstanceManager {
  public final List<Object> instances = new ArrayList<>();

  /**
   * The identifier is the size after adding minus one, so the first object gets 0; adding the same
   * object twice gives it two identifiers.
   */
  public long addInstance(Object o) { instances.add(o); return instances.size() - 1; }
  public boolean containsInstance(Object o) { return instances.contains(o); }
  /**
   * Returns -1 for an object that was never added, and the first index when an object was added
   * more than once.
   */
  public long getIdentifier(Object o) { return instances.indexOf(o); }
  /**
   * The long is cast to int, and an identifier outside the list throws IndexOutOfBoundsException.
   */
  public Object getInstance(long id) { return instances.get((int) id); }
}

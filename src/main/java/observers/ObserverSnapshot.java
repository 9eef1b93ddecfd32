/*
 * Keeps the given observer collection reference as it is.
 */
package observers;

import java.util.Collection;

public class ObserverSnapshot {
  public final Collection<Object> observers;
  public ObserverSnapshot(Collection<Object> observers) { this.observers = observers; }
}

/*
 * Holds a lock object and a released flag; checkState throws once released.
 */
package playback;

public class GuardedState {
  public final Object lock = new Object();
  public boolean released;
  public void checkState() {
    if (released) throw new IllegalStateException("Already released");
  }
}

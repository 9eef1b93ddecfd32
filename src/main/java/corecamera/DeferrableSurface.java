/*
 * Tracks only whether the surface has been closed, and close can be called again.
 */
package corecamera;

public class DeferrableSurface {
  public boolean closed;
  public void close() { closed = true; }
}

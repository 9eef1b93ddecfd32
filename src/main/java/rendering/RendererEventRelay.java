/*
 * Holds one PlayerListenerAdapter, fixed at construction.
 */
package rendering;

import app.task.PlayerListenerAdapter;

public class RendererEventRelay {
  public final PlayerListenerAdapter listener;

  public RendererEventRelay(PlayerListenerAdapter listener) {
    this.listener = listener;
  }
}

/*
 * Keeps a reference to the player it serves and adds no behaviour of its own.
 */
package app.task;

public class PlayerListenerAdapter {
  public final PlayerImpl player;

  public PlayerListenerAdapter(PlayerImpl player) {
    this.player = player;
  }
}

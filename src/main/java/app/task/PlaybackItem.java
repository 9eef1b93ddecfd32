/*
 * Keeps an item's bitrates and offers a helper that hands one event to each listener in turn.
 */
package app.task;

import java.util.List;
import java.util.function.Consumer;

public class PlaybackItem {
  // Bitrates of the item's formats, highest first.
  public final int[] bitrates;

  public PlaybackItem(int... bitrates) {
    this.bitrates = bitrates;
  }

  /**
   * Listeners run in list order on the caller's thread.
   */
  public static void notifyListeners(List<Consumer<PlaybackEvent>> listeners, PlaybackEvent event) {
    listeners.forEach(l -> l.accept(event));
  }
}

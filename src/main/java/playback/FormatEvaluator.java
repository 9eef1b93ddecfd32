/*
 * Picks a format index from an item's bitrates and keeps the latest result in an atomic reference.
 */
package playback;

import app.task.PlaybackItem;
import java.util.concurrent.atomic.AtomicReference;

public class FormatEvaluator {
  public final AtomicReference<Integer> latestResult = new AtomicReference<>();
  // The bitrate budget, in bits per second.
  public int configuration;

  public FormatEvaluator(int configuration) {
    this.configuration = configuration;
  }

  // Index of the first format from start that fits maxBitrate, else of the last (lowest) one.
  public Integer evaluate(PlaybackItem item, int maxBitrate, int start) {
    // With bitrates [3000, 1500, 800], start 0 and maxBitrate 1000, i steps past 3000 and 1500 and
    // stops at 2. A start at or past the last index is returned unchanged.
    int i = start;
    while (i < item.bitrates.length - 1 && item.bitrates[i] > maxBitrate) i++;
    return i;
  }
}

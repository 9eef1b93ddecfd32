/*
 * Keeps the platform PlaybackSession that metrics go to and holds no other state.
 */
package analytics;

import android.media.metrics.PlaybackSession;

public class MetricsReporter {
  public final PlaybackSession playbackSession;

  public MetricsReporter(PlaybackSession playbackSession) {
    this.playbackSession = playbackSession;
  }
}

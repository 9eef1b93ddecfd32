/*
 * Receives a start time in milliseconds and a list of per-track timings.
 */
package rtsp;

import java.util.List;

public interface PlaybackListener {
  void onPlaySuccess(long startMs, List trackTimings);
}

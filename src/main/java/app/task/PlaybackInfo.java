/*
 * An immutable snapshot of playback: the timeline, the period being played, and two positions in
 * microseconds. A change is made by replacing the whole snapshot rather than editing fields, so
 * anyone holding one sees a consistent view.
 */
package app.task;

import media.Timeline;
import mediasource.MediaPeriodId;

public class PlaybackInfo {
  public final Timeline timeline;
  public final MediaPeriodId periodId;
  public final long requestedContentPositionUs, positionUs;

  public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedContentPositionUs, long positionUs) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedContentPositionUs = requestedContentPositionUs;
    this.positionUs = positionUs;
  }
}

/*
 * Holds the player's current playback snapshot and its listeners. getCurrentWindowIndex finds the
 * window from the snapshot's timeline and falls back to a masking index when that timeline is
 * empty. updatePlaybackInfo swaps in a new snapshot and, when asked, tells listeners of a position
 * discontinuity once the swap is done.
 */
package app.task;

import analytics.AnalyticsCollector;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import media.Period;
import media.Timeline;

public class PlayerImpl {
  public final List<Consumer<PlaybackEvent>> listeners = new ArrayList<>();
  public final List<MediaSourceHolder> mediaSourceHolders = new ArrayList<>();
  /**
   * A scratch Period passed to every getPeriodByUid lookup, so no new Period is allocated per
   * query.
   */
  public final Period period = new Period();
  public AnalyticsCollector analyticsCollector;
  public PlaybackInfo playbackInfo;
  public int pendingOperationAcks, pendingDiscontinuityReason, maskingWindowIndex;
  public boolean pendingDiscontinuity;
  public long maskingWindowPositionMs;

  public PlayerImpl(PlaybackInfo playbackInfo) {
    this.playbackInfo = playbackInfo;
  }

  // An empty timeline has no period to ask, so the masking window stands for the current one.
  public int getCurrentWindowIndex() {
    Timeline t = playbackInfo.timeline;
    // periodId must be set whenever the timeline is non-empty, because its uid picks the period
    // whose windowIndex is returned.
    return t.isEmpty() ? maskingWindowIndex : t.getPeriodByUid(playbackInfo.periodId.periodUid, period).windowIndex;
  }

  public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, boolean positionDiscontinuity,
      int discontinuityReason, long discontinuityPositionUs, int windowIndex) {
    // The snapshot is replaced before listeners run, so a listener that calls
    // getCurrentWindowIndex already sees the new state.
    playbackInfo = info;
    if (positionDiscontinuity) {
      PlaybackItem.notifyListeners(listeners, new PlaybackEvent(11, discontinuityReason, discontinuityPositionUs, windowIndex));
    }
  }
}

/*
 * Bundles a new playback snapshot with the count of pending operations it acknowledges and whether
 * it carries a position discontinuity, along with that discontinuity's reason.
 */
package app.task;

public class PlaybackInfoUpdate {
  public final PlaybackInfo playbackInfo;
  public final int operationAcks, discontinuityReason;
  public final boolean hasPositionDiscontinuity;

  public PlaybackInfoUpdate(PlaybackInfo playbackInfo, int operationAcks, boolean hasPositionDiscontinuity, int discontinuityReason) {
    this.playbackInfo = playbackInfo;
    this.operationAcks = operationAcks;
    this.hasPositionDiscontinuity = hasPositionDiscontinuity;
    this.discontinuityReason = discontinuityReason;
  }
}

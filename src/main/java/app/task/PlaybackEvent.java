/*
 * An immutable player event sent to listeners. Its type code decides which of the other fields
 * matter, and the position is in microseconds.
 */
package app.task;

public class PlaybackEvent {
  // type 11: a position discontinuity, with its reason, position and window index.
  public final int type, reason, windowIndex;
  public final long positionUs;

  public PlaybackEvent(int type, int reason, long positionUs, int windowIndex) {
    this.type = type;
    this.reason = reason;
    this.positionUs = positionUs;
    this.windowIndex = windowIndex;
  }
}

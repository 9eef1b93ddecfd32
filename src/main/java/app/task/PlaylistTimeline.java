/*
 * Joins child timelines into one and re-indexes each child's periods by that child's position.
 */
package app.task;

import java.util.ArrayList;
import media.Period;
import media.Timeline;

public class PlaylistTimeline extends Timeline {
  public final Timeline[] timelines;

  // The children's periods in turn; child i is the playlist's window i.
  public PlaylistTimeline(Timeline... timelines) {
    super(new ArrayList<>());
    this.timelines = timelines;
    for (int i = 0; i < timelines.length; i++) {
      // Children with 2 periods and then 1 period give three periods with window indices 0, 0, 1.
      for (Period p : timelines[i].periods) periods.add(new Period(p.uid, i, p.positionInWindowUs));
    }
  }
}

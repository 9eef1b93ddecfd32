/*
 * Stamps analytics events with the boot-relative clock and the media period they belong to, then
 * hands each one to every registered listener in list order. generateEventTime builds the stamp
 * and sendEvent delivers it with a flag and the event.
 */
package analytics;

import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;
import mediasource.MediaPeriodId;

public class AnalyticsCollector {
  public interface Listener {
    void onEvent(EventTime time, int eventFlag, AnalyticsEvent event);
  }

  public static class EventTime {
    public final long realtimeMs;
    public final MediaPeriodId mediaPeriodId;

    EventTime(long realtimeMs, MediaPeriodId mediaPeriodId) {
      this.realtimeMs = realtimeMs;
      this.mediaPeriodId = mediaPeriodId;
    }
  }

  public static class PeriodQueueTracker {
    public MediaPeriodId readingPeriodId;
  }

  public final PeriodQueueTracker periodQueueTracker = new PeriodQueueTracker();
  public final List<Listener> listeners = new ArrayList<>();

  /**
   * elapsedRealtime counts from boot, deep sleep included, so stamps stay monotonic when the wall
   * clock changes.
   */
  public EventTime generateEventTime(MediaPeriodId periodId) {
    return new EventTime(SystemClock.elapsedRealtime(), periodId);
  }

  public void sendEvent(EventTime time, int eventFlag, AnalyticsEvent event) {
    // Listeners run synchronously on the calling thread, and adding or removing one during
    // delivery makes ArrayList.forEach throw.
    listeners.forEach(l -> l.onEvent(time, eventFlag, event));
  }
}

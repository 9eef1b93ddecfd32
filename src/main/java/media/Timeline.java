/*
 * Keeps periods in list order and finds one by uid with a linear equals scan, copying its fields
 * into a Period that the caller supplies.
 */
package media;

import java.util.List;

public class Timeline {
  public final List<Period> periods;

  public Timeline(List<Period> periods) {
    this.periods = periods;
  }

  public boolean isEmpty() {
    return periods.isEmpty();
  }

  // Fills period with the one of that uid; an unknown uid throws IndexOutOfBoundsException.
  public Period getPeriodByUid(Object uid, Period period) {
    int i = 0;
    while (!periods.get(i).uid.equals(uid)) i++;
    // For periods [A, B] and uid B, the scan stops at i 1. The caller's period gets B's fields and
    // is returned, so one instance can be reused across lookups.
    Period p = periods.get(i);
    period.uid = uid;
    period.windowIndex = p.windowIndex;
    period.positionInWindowUs = p.positionInWindowUs;
    return period;
  }
}

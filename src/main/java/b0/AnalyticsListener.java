/*
 * A single callback that receives an event whose data travels in a Bundle.
 */
package b0;

import android.os.Bundle;

// An analytics listener.
public interface AnalyticsListener {
  void logClxEvent(Bundle bundle);
}

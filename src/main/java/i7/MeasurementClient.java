/*
 * Forwards each event to the service unchanged, so service must be set before logEvent is called
 * or the call throws.
 */
package i7;

import android.os.Bundle;

// Client side: logs events into the service's record.
public class MeasurementClient {
  public MeasurementService service;

  public void logEvent(String origin, String name, Bundle params) {
    service.logEvent(origin, name, params);
  }
}

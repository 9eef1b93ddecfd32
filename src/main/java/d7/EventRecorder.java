/*
 * A deferred task that logs one event to the measurement service behind an adapter. It captures
 * the app id, name and params at construction.
 */
package d7;

import android.os.Bundle;
import app.cache.holder.SwitchableAdapter;
import i7.MeasurementHost;

// Records an event with the host's measurement service.
public class EventRecorder implements Runnable {
  final SwitchableAdapter adapter;
  final String appId, name;
  final Bundle params;

  public EventRecorder(SwitchableAdapter adapter, String appId, String name, Bundle params) {
    this.adapter = adapter;
    this.appId = appId;
    this.name = name;
    this.params = params;
  }

  /**
   * adapter.value must hold a MeasurementHost whose service is set, or the cast or the call
   * throws.
   */
  @Override
  public void run() {
    ((MeasurementHost) adapter.value).service.logEvent(appId, name, params);
  }
}

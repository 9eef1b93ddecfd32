/*
 * Owns the measurement pieces: a scheduler on the given looper, a store backed by shared
 * preferences, a config, log sinks and an in-memory list of events. Events are appended as they
 * arrive. The two check helpers throw IllegalStateException while a component is still null.
 */
package i7;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

// The measurement service: its scheduler, store, config and logs.
public class MeasurementService {
  public MeasurementScheduler scheduler;
  public MeasurementStore store;
  public Config config = new Config();
  public LogSinks logs = new LogSinks();
  // While measurement is disabled nothing is recorded.
  public boolean disabled;
  // Logged events as {appId or origin, name, params}.
  public final List<Object[]> events = new ArrayList<>();

  public MeasurementService(Context context, Looper looper) {
    // The scheduler binds to the looper passed in, not to the caller's looper.
    scheduler = new MeasurementScheduler(looper);
    store = new MeasurementStore(context);
  }

  public boolean isDisabled() {
    return disabled;
  }

  public void logEvent(String source, String name, Bundle params) {
    // Every call appends one entry in call order, duplicates included.
    events.add(new Object[] {source, name, params});
  }

  public static void checkInitialized(Object component) {
    if (component == null) throw new IllegalStateException("Component not initialized");
  }

  public static void checkCreated(Object component) {
    if (component == null) throw new IllegalStateException("Component not created");
  }
}

/*
 * Builds the service's logcat sinks once per instance. The Active and Invalid variants differ from
 * the plain ones only by a suffix on the shared base tag.
 */
package i7;

import static android.util.Log.*;

// The service's log sinks: warn and error each plain, active and invalid; info, verbose, debug.
public class LogSinks {
  static final String TAG = "Measurement";
  public final LogSink warn = new LogSink(WARN, TAG), warnActive = new LogSink(WARN, TAG + "Active"),
      warnInvalid = new LogSink(WARN, TAG + "Invalid"), error = new LogSink(ERROR, TAG),
      errorActive = new LogSink(ERROR, TAG + "Active"), errorInvalid = new LogSink(ERROR, TAG + "Invalid"),
      info = new LogSink(INFO, TAG), verbose = new LogSink(VERBOSE, TAG), debug = new LogSink(DEBUG, TAG);
}

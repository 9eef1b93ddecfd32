package i7;

import static android.util.Log.*;

// The service's log sinks: warn and error each plain, active and invalid; info, verbose, debug.
public class v0_2 {
  static final String T = "Measurement";
  public final t0_2 p0 = new t0_2(WARN, T), q0 = new t0_2(WARN, T + "Active"),
      r0 = new t0_2(WARN, T + "Invalid"), s0 = new t0_2(ERROR, T),
      t0 = new t0_2(ERROR, T + "Active"), u0 = new t0_2(ERROR, T + "Invalid"),
      v0 = new t0_2(INFO, T), w0 = new t0_2(VERBOSE, T), x0 = new t0_2(DEBUG, T);
}

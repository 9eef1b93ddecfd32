/*
 * Keeps capture result listeners in a HashSet, so duplicates collapse and iteration order is
 * undefined.
 */
package camera2;

import java.util.*;

public class CaptureResultDispatcher {
  public final Set<CaptureResultListener> listeners = new HashSet<>();
}

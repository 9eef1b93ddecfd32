/*
 * Writes an error-priority message to the Android log under the Measurement tag.
 */
package v;

import android.util.Log;

public class MeasurementLog {
  public static void error(String msg) {
    Log.e("Measurement", msg);
  }
}

/*
 * A callback invoked with each total capture result delivered to it.
 */
package camera2;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultListener {
  // Returns true when done: the listener is then removed.
  boolean onCaptureResult(TotalCaptureResult result);
}

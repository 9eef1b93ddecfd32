/*
 * Wraps the platform CameraManager so that callers catch one compat exception type instead of the
 * platform one.
 */
package camera2compat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class CameraManagerCompat {
  final CameraManager manager;
  public CameraManagerCompat(CameraManager manager) { this.manager = manager; }
  public String[] getCameraIdList() throws CameraAccessExceptionCompat {
    try {
      return manager.getCameraIdList();
    } catch (CameraAccessException e) {
      // The platform exception stays reachable as the cause.
      throw new CameraAccessExceptionCompat(e);
    }
  }
}

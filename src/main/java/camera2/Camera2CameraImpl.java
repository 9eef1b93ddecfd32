/*
 * Tracks which use cases are attached and rebuilds the capture session configuration from that
 * state. debugLog writes to logcat under a fixed tag.
 */
package camera2;

import android.util.Log;
import corecamera.SessionConfig;
import corecamera.UseCaseAttachInfo;
import corecamera.UseCaseAttachState;

public class Camera2CameraImpl {
  public final UseCaseAttachState useCaseAttachState = new UseCaseAttachState();
  public SessionConfig captureSessionConfig;
  public void debugLog(String message, Throwable t) { Log.d("Camera2CameraImpl", message, t); }
  // The session gets the surfaces of the use cases both attached and active.
  public void updateCaptureSessionConfig() {
    // A fresh config is built every time, so use cases that have gone inactive or detached drop
    // out instead of lingering.
    SessionConfig c = new SessionConfig();
    // LinkedHashMap iteration keeps the surfaces in the order the use cases were first added.
    for (UseCaseAttachInfo i : useCaseAttachState.attachInfoMap.values())
      if (i.attached && i.active) c.surfaces.addAll(i.sessionConfig.surfaces);
    captureSessionConfig = c;
  }
}

/*
 * Holds the camera manager it queries, plus the outcome of the latest camera list fetch: either
 * the identifier list or the error. The fetch reports through updateData.
 */
package sources;

import camera2compat.CameraManagerCompat;
import core.CameraIdentifier;
import java.util.List;
import shared.PresenceListener;

public class CameraPresenceSource {
  public final CameraManagerCompat cameraManager;
  public PresenceListener presenceListener;
  public List<CameraIdentifier> data;
  public Throwable error;
  public CameraPresenceSource(CameraManagerCompat cameraManager) { this.cameraManager = cameraManager; }
  /**
   * Each call overwrites both fields, so passing a list with a null error clears any earlier
   * failure.
   */
  public void updateData(List<CameraIdentifier> data, Throwable error) {
    this.data = data;
    this.error = error;
  }
}

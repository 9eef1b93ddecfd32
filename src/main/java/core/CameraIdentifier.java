/*
 * Identifies cameras by a list of ids, and toString prints the class name followed by that list's
 * text.
 */
package core;

import java.util.List;

public class CameraIdentifier {
  public final List<String> cameraIds;
  public CameraIdentifier(List<String> cameraIds, Object tag) { this.cameraIds = cameraIds; }
  public String toString() { return "CameraIdentifier" + cameraIds; }
}

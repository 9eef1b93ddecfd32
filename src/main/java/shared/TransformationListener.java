/*
 * Stores each transformation update on the owning processor, overwriting the previous one so only
 * the latest is kept. The owner must be a SurfaceProcessorImpl or the cast throws.
 */
package shared;

import core.TransformationInfo;
import processing.SurfaceProcessorImpl;

public class TransformationListener {
  final Object owner;
  public TransformationListener(int kind, Object owner, Object request) { this.owner = owner; }
  // Role 6: the input request's latest transformation goes to its processor.
  public void onTransformationInfo(TransformationInfo info) { ((SurfaceProcessorImpl) owner).transformationInfo = info; }
}

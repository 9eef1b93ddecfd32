/*
 * A request for a surface of a given resolution. A provider supplies the surface, an executor and
 * a release callback through provideSurface. The consumer later calls releaseSurface, which runs
 * that callback on the provider's executor.
 */
package core;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import shared.TransformationListener;

public class SurfaceRequest {
  public final Size resolution;
  public final boolean isPrimary;
  public final Object lock = new Object();
  public TransformationListener transformationListener;
  public Executor transformationExecutor;
  public TransformationInfo transformationInfo;
  public Surface surface;
  Executor releaseExecutor;
  Runnable onReleased;
  public SurfaceRequest(Size resolution, boolean isPrimary) {
    this.resolution = resolution;
    this.isPrimary = isPrimary;
  }
  /**
   * This must be called before releaseSurface, which uses the executor and callback stored here.
   */
  public void provideSurface(Surface surface, Executor executor, Runnable onReleased) {
    this.surface = surface;
    releaseExecutor = executor;
    this.onReleased = onReleased;
  }
  // The consumer is done with the surface: the provider's callback runs.
  public void releaseSurface() { releaseExecutor.execute(onReleased); }
}

/*
 * On release, lowers the owner's live input count and then runs a task built over the surface and
 * its texture.
 */
package dualsurface;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import app.task.TaskRunnable;

public class SurfaceReleaseCallback implements Runnable {
  final DualSurfaceProcessor owner;
  final Runnable release;
  public SurfaceReleaseCallback(DualSurfaceProcessor owner, SurfaceTexture t, Surface s) {
    this.owner = owner;
    // The release task is built once here and runs each time run is called.
    release = new TaskRunnable(22, s, t);
  }
  public void run() {
    owner.inputSurfaceCount--;
    release.run();
  }
}

/*
 * Runnable that lowers its owner's input surface count by one and only then runs a TaskRunnable
 * tagged 22, built from the surface and the texture.
 */
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import app.task.TaskRunnable;
import core.SurfaceRequest;

public class SurfaceRequestReleaser implements Runnable {
  final SurfaceProcessorImpl owner;
  final Runnable release;
  public SurfaceRequestReleaser(SurfaceProcessorImpl owner, SurfaceRequest r, SurfaceTexture t, Surface s) {
    this.owner = owner;
    release = new TaskRunnable(22, s, t);
  }
  public void run() {
    owner.inputSurfaceCount--;
    release.run();
  }
}

/*
 * Holds the GL renderer, the GL thread's handler with an executor built on it, a map from each
 * SurfaceOutput to its Surface, and a count of input surfaces that SurfaceRequestReleaser lowers.
 * As a frame listener it latches each new frame with updateTexImage. That call needs the texture's
 * GL context current on the calling thread, so the callback has to arrive on the GL thread.
 */
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import core.TransformationInfo;
import executors.GlExecutor;
import java.util.*;

public class SurfaceProcessorImpl implements SurfaceTexture.OnFrameAvailableListener {
  public final GlRenderer renderer;
  public final Handler glHandler;
  public final GlExecutor glExecutor;
  public final Map<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
  public int inputSurfaceCount;
  public TransformationInfo transformationInfo;
  public SurfaceProcessorImpl(GlRenderer renderer, Handler glHandler) {
    this.renderer = renderer;
    this.glHandler = glHandler;
    glExecutor = new GlExecutor(glHandler);
  }
  // Latches the new frame; drawing it is the renderer's.
  public void onFrameAvailable(SurfaceTexture texture) { texture.updateTexImage(); }
}

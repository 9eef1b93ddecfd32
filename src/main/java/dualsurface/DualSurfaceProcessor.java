/*
 * Receives frames from input surface textures and holds what rendering needs: the renderer, a
 * GL-thread Handler with an executor over it, and a map from outputs to their surfaces.
 * inputSurfaceCount tracks the live inputs, and the release callback lowers it.
 */
package dualsurface;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import executors.GlExecutor;
import java.util.*;
import processing.SurfaceOutput;

public class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
  public final DualRenderer renderer;
  public final Handler glHandler;
  public final GlExecutor glExecutor;
  public final Map<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
  public int inputSurfaceCount;
  public SurfaceTexture primarySurfaceTexture, secondarySurfaceTexture;
  public DualSurfaceProcessor(DualRenderer renderer, Handler glHandler) {
    this.renderer = renderer;
    this.glHandler = glHandler;
    // The executor posts to this same handler, so any work given to it runs on the GL thread.
    glExecutor = new GlExecutor(glHandler);
  }
  // Latches the new frame; drawing it is the renderer's.
  public void onFrameAvailable(SurfaceTexture texture) { texture.updateTexImage(); }
}

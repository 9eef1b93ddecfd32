/*
 * Tests surface tasks run through TaskRunnable on a SurfaceProcessorImpl and a
 * DualSurfaceProcessor, which share a main-looper Handler as their GL handler. Task 8 provides the
 * single processor's input surface, task 15 opens a dual-processor preview surface texture, tasks
 * 7 and 16 register an output surface, and task 9 runs an output's listener. Work posted to the GL
 * handler runs only when idle() drains the main looper.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import core.*;
import dualsurface.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import processing.*;

@RunWith(RobolectricTestRunner.class)
public class SurfaceTasksTest {
  Handler gl = new Handler(Looper.getMainLooper());
  GlRenderer r = new GlRenderer();
  SurfaceProcessorImpl p = new SurfaceProcessorImpl(r, gl);
  DualRenderer dr = new DualRenderer();
  DualSurfaceProcessor dp = new DualSurfaceProcessor(dr, gl);
  SurfaceRequest req = new SurfaceRequest(new Size(640, 480), false);

  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

  @Test public void providesInputSurface() {
    r.initialized = true;
    // The renderer must be initialized and name the current thread as its GL thread; with another
    // thread, task 8 throws IllegalStateException.
    r.glThread = Thread.currentThread();
    req.transformationInfo = new TransformationInfo();
    new TaskRunnable(8, p, req).run();
    // Task 8 only posts its work, so nothing changes until the looper is idled.
    assertNull(p.transformationInfo);
    idle();
    assertSame(req.transformationInfo, p.transformationInfo);
    assertEquals(1, p.inputSurfaceCount);
    // Once the looper is idled, releasing the request's surface invalidates it and brings the
    // input count back to 0.
    req.releaseSurface();
    idle();
    assertFalse(req.surface.isValid());
    assertEquals(0, p.inputSurfaceCount);
    r.glThread = new Thread();
    assertThrows(IllegalStateException.class, () -> new TaskRunnable(8, p, req).run());
  }

  @Test public void opensPreviewTextures() {
    dr.glThread = Thread.currentThread();
    dr.initialized = true;
    SurfaceRequest primary = new SurfaceRequest(new Size(640, 480), true);
    // The request's flag picks the texture: a request made with true is bound to
    // primarySurfaceTexture and one made with false to the secondary texture.
    new TaskRunnable(15, dp, primary).run();
    new TaskRunnable(15, dp, req).run();
    assertSame(dp.primarySurfaceTexture, shadowOf(primary.surface).getSurfaceTexture());
    assertSame(dp.secondarySurfaceTexture, shadowOf(req.surface).getSurfaceTexture());
    req.releaseSurface();
    idle();
    assertFalse(req.surface.isValid());
    // After the secondary surface is released, one input surface is still counted.
    assertEquals(1, dp.inputSurfaceCount);
    // An uninitialized renderer makes task 15 throw IllegalStateException.
    dr.initialized = false;
    assertThrows(IllegalStateException.class, () -> new TaskRunnable(15, dp, req).run());
  }

  @Test public void registersOutputSurfaces() {
    SurfaceOutput out = new SurfaceOutput(new Surface(new SurfaceTexture(9)));
    new TaskRunnable(7, p, out).run();
    new TaskRunnable(16, dp, out).run();
    assertEquals(List.of(out.surface), r.outputSurfaces);
    assertEquals(List.of(out.surface), dr.outputSurfaces);
    assertSame(out.surface, p.outputSurfaces.get(out));
    assertSame(out.surface, dp.outputSurfaces.get(out));
    // Task 9 runs the output's listener, which empties the dual processor's output map.
    new TaskRunnable(9, out, out.listener).run();
    assertTrue(dp.outputSurfaces.isEmpty());
  }
}

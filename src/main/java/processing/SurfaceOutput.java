/*
 * Pairs a fixed Surface with the last consumer registered for it. Each getSurface call atomically
 * replaces that consumer and returns the same surface.
 */
package processing;

import android.view.Surface;
import consumers.OutputConsumer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class SurfaceOutput {
  public final Surface surface;
  public final AtomicReference<OutputConsumer> listener = new AtomicReference<>();
  public SurfaceOutput(Surface surface) { this.surface = surface; }
  public Surface getSurface(Executor executor, OutputConsumer listener) {
    this.listener.set(listener);
    return surface;
  }
}

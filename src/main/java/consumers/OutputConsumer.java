/*
 * A callback that receives each surface output event.
 */
package consumers;

import core.SurfaceOutputEvent;

public interface OutputConsumer {
  void accept(SurfaceOutputEvent event);
}

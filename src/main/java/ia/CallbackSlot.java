/*
 * A mutable slot holding the current renderer callback, or null when there is none.
 */
package ia;

import io.flutter.embedding.engine.renderer.RendererCallback;

public class CallbackSlot {
  public RendererCallback callback;
}

/*
 * Installs a renderer callback or removes the one that is installed.
 */
package ia;

import io.flutter.embedding.engine.renderer.RendererCallback;

public interface CallbackSetter {
  void setCallback(RendererCallback callback);

  void clearCallback();
}

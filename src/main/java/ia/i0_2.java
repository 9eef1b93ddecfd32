package ia;

import io.flutter.embedding.engine.renderer.k_2;

public interface i0_2 {
  void setCallback(k_2 callback);

  void clearCallback();
}

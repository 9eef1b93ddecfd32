package ia;

import io.flutter.embedding.engine.renderer.k_2;

public class j0_2 {
  public k_2 b;
}

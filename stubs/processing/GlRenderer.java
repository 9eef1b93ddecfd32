// Stand-in for the GL renderer: no GL, it keeps what it is given.
package processing;

import android.view.Surface;
import java.util.*;

public class GlRenderer {
  public boolean initialized;
  public Thread glThread;
  public int textureId;
  public final List<Surface> outputSurfaces = new ArrayList<>();
  public void registerOutputSurface(Surface s) { outputSurfaces.add(s); }
}

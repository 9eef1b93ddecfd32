// Stand-in for the two-input GL renderer: no GL, it keeps what it is given.
package dualsurface;

import android.view.Surface;
import java.util.*;

public class DualRenderer {
  public boolean initialized;
  public Thread glThread;
  public int primaryTextureId, secondaryTextureId;
  public final List<Surface> outputSurfaces = new ArrayList<>();
  public void registerOutputSurface(Surface s) { outputSurfaces.add(s); }
}

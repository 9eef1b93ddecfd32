/*
 * A session configuration held as an ordered, mutable list of surfaces.
 */
package corecamera;

import java.util.*;

public class SessionConfig {
  public final List<DeferrableSurface> surfaces = new ArrayList<>();
}

/*
 * Carries one public, reassignable ValueReference field.
 */
package playlist;

import references.ValueReference;

public class PlaylistLoadTask {
  public ValueReference trackerReference;
}

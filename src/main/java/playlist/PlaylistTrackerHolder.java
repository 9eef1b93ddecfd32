/*
 * Owns one Tracker, whose HashMap keeps at most one PlaylistBundle per playlist Uri.
 */
package playlist;

import android.net.Uri;
import java.util.HashMap;
import java.util.Map;
import playlisttracker.PlaylistBundle;

public class PlaylistTrackerHolder {
  public final Tracker tracker = new Tracker();

  public static class Tracker {
    public final Map<Uri, PlaylistBundle> playlistBundles = new HashMap<>();
  }
}

/*
 * A playlist's URI together with its text split into lines.
 */
package playlist;

import android.net.Uri;
import java.util.List;

public class Playlist {
  public final Uri uri;
  public final List<String> lines;

  public Playlist(Uri uri, List<String> lines) {
    this.uri = uri;
    this.lines = lines;
  }
}

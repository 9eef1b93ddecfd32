/*
 * Keeps one playlist URI's load state and reads its lines from the file at the URI's path, either
 * at once or later through the handler. loadPlaylist chooses between the two from
 * earliestNextLoadTimeMs and the uptime clock. While loadPending is set, every call returns
 * without loading or posting.
 */
package playlisttracker;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import app.task.TaskRunnable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import playlist.Playlist;

public class PlaylistBundle {
  public final Uri uri;
  public final Handler handler;
  public boolean loadPending;
  public long earliestNextLoadTimeMs;
  public Playlist playlist;

  public PlaylistBundle(Uri uri, Handler handler) {
    this.uri = uri;
    this.handler = handler;
  }

  // Loads now, or, when deferring is allowed and the next load is not due yet, posts the load
  // (task 25) for when it is due.
  public void loadPlaylist(boolean allowDeferredLoad) {
    if (loadPending) return;
    // With earliestNextLoadTimeMs 5000 and uptime 4200, wait is 800, so a deferrable call posts
    // the load 800 ms later. A wait of 0 or less, or a call that forbids deferring, loads at once.
    long wait = earliestNextLoadTimeMs - SystemClock.uptimeMillis();
    if (allowDeferredLoad && wait > 0) {
      loadPending = true;
      handler.postDelayed(new TaskRunnable(25, this, uri), wait);
    } else loadPlaylistImmediately(uri);
  }

  public void loadPlaylistImmediately(Uri uri) {
    try {
      // Only the URI's path is used, so scheme and host play no part. Any IOException comes out as
      // UncheckedIOException.
      playlist = new Playlist(uri, Files.readAllLines(Paths.get(uri.getPath())));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}

/*
 * Tests task 18, which loads a playlist tracked by a PlaylistTrackerHolder reached through a
 * ValueReference. The load helper writes a two-line playlist to a temporary file, registers a
 * bundle for its file Uri with the tracker and runs the task on a Playlist with that Uri. The
 * bundle's earliestNextLoadTimeMs decides whether the file is read now or later on the main
 * looper.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import playlist.Playlist;
import playlist.PlaylistLoadTask;
import playlist.PlaylistTrackerHolder;
import playlisttracker.PlaylistBundle;
import references.ValueReference;

@RunWith(RobolectricTestRunner.class)
public class PlaylistLoadTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  List<String> lines = List.of("#EXTM3U", "seg.ts");

  PlaylistBundle load(long earliestNextLoadTimeMs) throws Exception {
    File file = tmp.newFile();
    Files.write(file.toPath(), lines);
    Uri uri = Uri.fromFile(file);
    PlaylistBundle bundle = new PlaylistBundle(uri, new Handler(Looper.getMainLooper()));
    bundle.earliestNextLoadTimeMs = earliestNextLoadTimeMs;
    PlaylistTrackerHolder holder = new PlaylistTrackerHolder();
    // The bundle is keyed by the same Uri as the Playlist given to the task below; a different key
    // would leave this bundle untouched.
    holder.tracker.playlistBundles.put(uri, bundle);
    PlaylistLoadTask task = new PlaylistLoadTask();
    task.trackerReference = new ValueReference();
    task.trackerReference.value = holder;
    new TaskRunnable(18, task, new Playlist(uri, null)).run();
    return bundle;
  }

  @Test
  public void loadsTrackedPlaylist() throws Exception {
    // A next-load time of 0 has already passed, so the file is read during the task itself.
    assertEquals(lines, load(0).playlist.lines);
  }

  @Test
  public void deferredLoadRunsAsTask25() throws Exception {
    // A time 5000 ms past uptime leaves the load pending with no playlist; idling the looper for 5
    // seconds runs the deferred load and clears loadPending.
    PlaylistBundle bundle = load(SystemClock.uptimeMillis() + 5000);
    assertTrue(bundle.loadPending);
    assertNull(bundle.playlist);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertFalse(bundle.loadPending);
    assertEquals(lines, bundle.playlist.lines);
  }
}

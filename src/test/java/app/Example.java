/*
 * Drives three posted tasks through the main Looper, then prints what they produced: a format
 * choice, a result handler call and an RTSP reply written into an in-memory stream. Posting only
 * queues the work, and nothing runs until the shadow Looper is idled, so every print of task
 * output must come after that point. The last three prints call adapter roles directly, without
 * the Looper.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import app.cache.holder.SwitchableAdapter;
import app.task.PlaybackItem;
import app.task.TaskRunnable;
import camera2.ValueHolder;
import immutables.FixedList;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pigeon.ResultHandler;
import playback.FormatEvaluator;
import results.PigeonResult;
import rtsp.MessageSender;
import rtsp.RtspClient;

/** The start: posts tasks on the main Looper, calls adapter roles and prints what came back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void main() {
    Handler main = new Handler(Looper.getMainLooper());
    FormatEvaluator evaluator = new FormatEvaluator(800_000);
    // Kind 28 hands the item to the evaluator, whose latest result is read only after idling.
    main.post(new TaskRunnable(28, evaluator, new PlaybackItem(2_000_000, 700_000, 300_000)));
    ResultHandler results = r -> System.out.println("pigeon result: " + r.value);
    main.post(new TaskRunnable(14, results, new PigeonResult("ok")));
    ByteArrayOutputStream server = new ByteArrayOutputStream();
    RtspClient client = new RtspClient(Uri.parse("rtsp://127.0.0.1/stream"), "Example", new MessageSender(server),
        (message, cause) -> System.out.println("RTSP error: " + message), (startMs, timings) -> {});
    // The empty last line ends the header block, as RTSP message framing requires.
    main.post(new TaskRunnable(29, new ValueHolder(0, null, client),
        FixedList.copyOf(List.of("GET_PARAMETER rtsp://127.0.0.1/stream RTSP/1.0", "CSeq: 7", ""))));
    // Runs the three posts in the order they were queued.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("format picked for 800 kbit/s: " + evaluator.latestResult.get());
    System.out.print("RTSP reply to a server request:\n" + server);

    System.out.println("input type of \"a\": " + SwitchableAdapter.fromCharString("a").value);
    kb.ContextProvider context = RuntimeEnvironment::getApplication;
    System.out.println("package name: " + new SwitchableAdapter(1, context).get());
    System.out.println("kind 23 preset: " + new SwitchableAdapter(23).value);
  }
}

/*
 * Tests that task 13, run against a MessageHandler holding an AudioSinkHolder, reports an
 * AudioTrack's routed device to the AudioCapabilitiesReceiver, which tells its listener only when
 * the capabilities change. It also tests that tasks 1 to 5 pass media metrics events to a
 * MetricsReporter's playback session. Each route call rebuilds the sink holder and callback
 * handler, sets the device that Robolectric's ShadowAudioTrack reports as routed, runs the task
 * and drains the main looper so posted work finishes before the asserts.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.MetricsReporter;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.metrics.*;
import android.os.Handler;
import android.os.Looper;
import audio.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.AudioProfileBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import shared.MessageHandler;
import sources.AudioSinkHolder;

@RunWith(RobolectricTestRunner.class)
public class PlaybackDeviceTest {
  final Context context = RuntimeEnvironment.getApplication();
  /**
   * Every AudioCapabilities the receiver passes to its listener, in order; the tests count these
   * to see whether a route change was reported.
   */
  final List<AudioCapabilities> told = new ArrayList<>();
  final AudioCapabilitiesReceiver receiver = new AudioCapabilitiesReceiver(context, null, told::add);
  final MessageHandler handler = new MessageHandler(null, null, null, null, 0);

  /**
   * Every device built here has the same single profile (format 5, channel mask 12), so changing
   * only the type never changes the capabilities.
   */
  static AudioDeviceInfo device(int type) {
    return AudioDeviceInfoBuilder.newBuilder().setType(type).setProfiles(List.of(AudioProfileBuilder.newBuilder()
        .setFormat(5).setChannelMasks(new int[] {12}).build())).build();
  }

  void route(AudioDeviceInfo device) {
    handler.sinkHolder = new AudioSinkHolder(new AudioSink(receiver));
    handler.callbackHandler = new Handler(Looper.getMainLooper());
    ShadowAudioTrack.setRoutedDevice(device);
    new TaskRunnable(13, handler, new AudioTrack(3, 44100, 12, 2, 4096, 1)).run();
    // The update is posted to the callback handler on the main looper, so the looper must be idled
    // before checking told or routedDevice.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void routedDeviceUpdatesCapabilities() {
    // A routing listener must be set for the routed device to reach the receiver; without one,
    // routedDevice stays null (noRoutingListenerNoUpdate).
    handler.routingListener = (RoutingListener) router -> {};
    route(device(9));
    assertEquals(List.of(new AudioCapabilities(Set.of(5), 2)), told);
    AudioDeviceInfo speaker = device(2);
    route(speaker); // other device, same capabilities: not told
    assertSame(speaker, receiver.routedDevice);
    // Clearing capabilities means any recomputation would report again, so the unchanged told size
    // below proves the repeated device was skipped.
    receiver.capabilities = null;
    route(speaker); // same device: not recomputed
    route(null); // not posted: task 12 would throw on it
    // Only the first route was reported: the speaker had equal capabilities, the repeat was the
    // same device, and null was never posted.
    assertEquals(1, told.size());
  }

  @Test
  public void noRoutingListenerNoUpdate() {
    route(device(9));
    assertNull(receiver.routedDevice);
  }

  // Robolectric's session records nothing: the events go through a real session without error.
  @Test
  public void metricsEventsGoToSession() {
    Object[] events = {new TrackChangeEvent.Builder(0).build(), new NetworkEvent.Builder().build(),
        new PlaybackErrorEvent.Builder().setException(new Exception()).build(),
        new PlaybackMetrics.Builder().build(), new PlaybackStateEvent.Builder().build()};
    MetricsReporter r = new MetricsReporter(context.getSystemService(MediaMetricsManager.class).createPlaybackSession());
    // Task i + 1 gets events[i], so tasks 1 to 5 follow the array order.
    for (int i = 0; i < 5; i++) new TaskRunnable(i + 1, r, events[i]).run();
  }

  @Test(expected = NullPointerException.class)
  public void metricsWithoutSessionFail() {
    // A reporter built with a null session throws NullPointerException from task 5; the event is
    // not ignored.
    new TaskRunnable(5, new MetricsReporter(null), new PlaybackStateEvent.Builder().build()).run();
  }
}

/*
 * Checks kind 6, which posts a channel's message to the engine only when the channel is registered
 * in the instance manager, and kind 14, which passes a result to its handler.
 */
package app.task;

import static org.junit.Assert.*;

import collections.Lists;
import corecamera.ApiRegistrar;
import java.util.ArrayList;
import java.util.List;
import messaging.EngineMessenger;
import messaging.MessageCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pigeon.ResultHandler;
import results.PigeonResult;
import webview.InstanceManager;
import webview.JavaScriptChannel;
import webview.JavaScriptChannelApi;

@RunWith(RobolectricTestRunner.class)
public class ChannelMessageTest {
  EngineMessenger engine = new EngineMessenger();
  InstanceManager instances = new InstanceManager();
  JavaScriptChannel channel = new JavaScriptChannel(new JavaScriptChannelApi(new ApiRegistrar(engine, instances)));

  @Test
  public void registeredChannelPostsEncodedMessage() {
    // Registering the channel first is what makes kind 6 send anything, as the unregistered test
    // shows.
    instances.addInstance(channel);
    MessageCodec codec = new MessageCodec(instances);
    // A prepared error reply (code, message, details) for the engine to hand back.
    engine.answer = codec.encodeMessage(Lists.listOf("err", "failed", null));
    new TaskRunnable(6, channel, "hi").run();
    assertEquals("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", engine.channel);
    // The message is the channel itself, followed by the text.
    assertEquals(Lists.listOf(channel, "hi"), codec.decodeMessage(engine.message));
    assertFalse(engine.answer.hasRemaining()); // the reply was decoded
  }

  @Test
  public void unregisteredChannelSendsNothing() {
    new TaskRunnable(6, channel, "hi").run();
    assertNull(engine.channel);
  }

  @Test
  public void resultGoesToHandler() {
    List<PigeonResult> got = new ArrayList<>();
    PigeonResult result = new PigeonResult("ok");
    new TaskRunnable(14, (ResultHandler) got::add, result).run();
    assertEquals(Lists.listOf(result), got);
  }
}

/*
 * Sends one message over a fixed named channel and hands back the reply. The codec encodes the
 * outgoing object, the messenger delivers the bytes, and the reply bytes are decoded with the same
 * codec before they reach the caller's consumer.
 */
package shared;

import java.util.function.Consumer;
import messaging.BinaryMessenger;
import messaging.MessageCodec;

public class MessageHandler {
  public final BinaryMessenger messenger;
  public final String channel;
  public final MessageCodec codec;
  public Object routingListener, sinkHolder, callbackHandler;

  // taskQueue and kind are not used when sending.
  public MessageHandler(BinaryMessenger messenger, String channel, MessageCodec codec, Object taskQueue, int kind) {
    this.messenger = messenger;
    this.channel = channel;
    this.codec = codec;
  }

  public void send(Object message, Consumer<Object> reply) {
    // The reply consumer sees the decoded object, never the raw buffer, because decoding runs
    // inside the messenger's reply callback.
    messenger.send(channel, codec.encodeMessage(message), r -> reply.accept(codec.decodeMessage(r)));
  }
}

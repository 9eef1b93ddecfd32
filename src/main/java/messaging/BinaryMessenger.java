/*
 * Sends a byte message on a named channel, with a consumer for the reply.
 */
package messaging;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

public interface BinaryMessenger {
  void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply);
}

// Stand-in for the Flutter engine's side of the messenger: keeps the last message it is sent
// and answers with `answer` through the reply callback.
package messaging;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

public class EngineMessenger implements BinaryMessenger {
  public String channel;
  public ByteBuffer message, answer;

  public void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply) {
    this.channel = channel;
    this.message = message;
    reply.accept(answer);
  }
}

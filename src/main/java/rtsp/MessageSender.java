/*
 * Joins the lines with the CRLF separator through TextJoiner, encodes the result as UTF-8 and
 * writes it to the stream in one write.
 */
package rtsp;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import text.TextJoiner;

// Writes a message's lines (start line, headers, empty line, body) to the server connection.
public final class MessageSender {
  final OutputStream out;

  public MessageSender(OutputStream out) {
    this.out = out;
  }

  public void send(List lines) {
    try {
      out.write(new TextJoiner(RtspMessageUtil.LINE_SEPARATOR).join(lines).getBytes(StandardCharsets.UTF_8));
      // Flushing makes each message leave now instead of waiting in a buffered stream. IO failures
      // surface as UncheckedIOException.
      out.flush();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}

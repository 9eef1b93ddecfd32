/*
 * Adapts a decoded reply into the result that the caller's callback receives.
 */
package analytics;

import java.util.List;
import java.util.function.Consumer;
import webview.ChannelError;

// Turns a decoded reply into its callback's result: an error list [code, message, details]
// becomes a ChannelError, any other reply success (null).
public class ReplyForwarder implements Consumer<Object> {
  public final Consumer<Object> callback;

  public ReplyForwarder(int kind, Consumer<Object> callback) { this.callback = callback; }

  public void accept(Object reply) {
    List<?> l = (List<?>) reply;
    // A reply with one element or none counts as success. An error list needs all three entries:
    // ["e","bad",null] gives ChannelError("e","bad",null).
    callback.accept(l.size() > 1 ? new ChannelError((String) l.get(0), (String) l.get(1), l.get(2)) : null);
  }
}

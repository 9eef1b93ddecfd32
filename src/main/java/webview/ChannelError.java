/*
 * Runtime exception whose message is the code, a colon and the message, so ("err", "failed") reads
 * "err: failed"; the details are dropped.
 */
package webview;

public class ChannelError extends RuntimeException {
  public ChannelError(String code, String message, Object details) { super(code + ": " + message); }
}

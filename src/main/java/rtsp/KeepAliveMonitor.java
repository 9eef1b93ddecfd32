/*
 * Runnable that, each time it runs, sends an OPTIONS request (method 4) for the client's session
 * and URI. It then reposts itself on a handler bound to the looper of the thread that built it, so
 * it repeats every intervalMs until removed from that handler.
 */
package rtsp;

import android.os.Handler;
import android.os.Looper;
import immutables.FixedMap;
import rtspmessages.MessageHelper;

// Sends OPTIONS every interval to keep the session alive.
public final class KeepAliveMonitor implements Runnable {
  public final Handler handler = new Handler(Looper.myLooper());
  final RtspClient client;
  final long intervalMs;
  public boolean running;

  public KeepAliveMonitor(RtspClient client, long intervalMs) {
    this.client = client;
    this.intervalMs = intervalMs;
  }

  public void run() {
    MessageHelper h = client.messageHelper;
    // The empty FixedMap adds no extra headers; create reads no slots when n is 0, so the null
    // array is never touched.
    h.sendRequest(h.buildRequest(4, client.sessionId, FixedMap.create(0, null, null), client.uri));
    handler.postDelayed(this, intervalMs);
  }
}

/*
 * Holds one RTSP session's client state. This covers the URI and the credentials taken from its
 * user info, the challenge and session id received from the server, the tracks to set up and how
 * many are done, and the requests sent, keyed by CSeq in MessageHelper.sendRequest. Requests are
 * built by messageHelper, whose CSeq counter starts at 0, and written by sender. Errors reach the
 * session listener.
 */
package rtsp;

import android.net.Uri;
import android.util.SparseArray;
import auth.Credentials;
import immutables.FixedMap;
import java.util.ArrayList;
import rtspmessages.MessageHelper;
import rtspsession.SessionListener;

// State: -1 closed, 0 init, 1 ready, 2 playing.
public final class RtspClient {
  public final MessageHelper messageHelper = new MessageHelper(0, null, this);
  public final SparseArray pendingRequests = new SparseArray();
  public final ArrayList<Uri> tracks = new ArrayList<>();
  public final SessionListener sessionListener;
  public final PlaybackListener playbackEventListener;
  public final String userAgent;
  public final MessageSender sender;
  public Uri uri;
  public Credentials credentials;
  public AuthInfo authenticationInfo;
  public boolean authenticationAttempted;
  public String sessionId;
  /**
   * Sixty seconds matches the default that parseSessionHeader uses when no timeout is given. The
   * seek position starts at the time-unset value that MediaUtil.toMillis passes through.
   */
  public long sessionTimeoutMs = 60_000, pendingSeekPositionUs = -9223372036854775807L;
  public int state, tracksSetUp;
  public KeepAliveMonitor keepAliveMonitor;

  public RtspClient(Uri uri, String userAgent, MessageSender sender, SessionListener sessionListener,
      PlaybackListener playbackEventListener) {
    this.uri = uri;
    this.userAgent = userAgent;
    this.sender = sender;
    this.sessionListener = sessionListener;
    this.playbackEventListener = playbackEventListener;
    credentials = RtspMessageUtil.parseUserInfo(uri);
  }

  // Sends SETUP for the next track not set up yet, interleaved over the RTSP connection.
  public void continueSetup() {
    if (tracksSetUp == tracks.size()) return;
    // Track k gets channels 2k and 2k+1: the first track interleaved=0-1, the second 2-3.
    int channel = 2 * tracksSetUp;
    String transport = "RTP/AVP/TCP;unicast;interleaved=" + channel + "-" + (channel + 1);
    // Method 10 is SETUP in RtspMessageUtil.METHODS. The post-increment counts the track as done
    // once its request is sent, so the next call moves on, and a call after the last track returns
    // at once.
    messageHelper.sendRequest(messageHelper.buildRequest(10, sessionId,
        FixedMap.create(1, new Object[] {"Transport", transport}, null), tracks.get(tracksSetUp++)));
  }

  public static void dispatchError(RtspClient client, Throwable error) {
    // The error's message, which may be null, goes along with the error itself.
    client.sessionListener.onError(error.getMessage(), error);
  }
}

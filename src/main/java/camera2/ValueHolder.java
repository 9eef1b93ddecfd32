/*
 * Holds two untyped values tagged by kind. In its RTSP role it handles server responses. A
 * DESCRIBE response fills the client's track list and then continues setup. A PAUSE response sends
 * the pending seek position as a follow-up request, unless the position holds the sentinel value.
 */
package camera2;

import android.net.Uri;
import immutables.FixedMap;
import java.net.URI;
import java.util.List;
import java.util.Locale;
import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtspmessages.MessageHelper;

// A pair of values. In the RTSP role second is the RtspClient and this is its message listener.
public final class ValueHolder {
  public final int kind;
  public Object first, second;

  public ValueHolder(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  // response: first the DESCRIBE response headers, second the track controls of its description.
  // Controls resolve against Content-Base, else the session URI (RFC 2326 C.1.1).
  public void onDescribeResponse(ValueHolder response) {
    RtspClient client = (RtspClient) second;
    String base = ((RtspHeaders) response.first).get("Content-Base");
    URI baseUri = URI.create(base != null ? base : client.uri.toString());
    // A base ending in /s/ with control trackID=1 gives .../s/trackID=1, but without the trailing
    // slash the last segment is replaced; "*" means the base itself.
    for (Object control : (List) response.second) {
      client.tracks.add(Uri.parse(control.equals("*") ? baseUri.toString() : baseUri.resolve((String) control).toString()));
    }
    // Setup continues only after every track has been added, so it sees the full list.
    client.continueSetup();
  }

  public void onPauseResponse() {
    RtspClient client = (RtspClient) second;
    long positionUs = client.pendingSeekPositionUs;
    // When the pending position equals this sentinel, no request is sent.
    if (positionUs == -9223372036854775807L) return;
    MessageHelper h = client.messageHelper;
    // The position is in seconds with three decimals, and Locale.US keeps the decimal point a dot;
    // 1500000 µs gives npt=1.500-.
    String range = String.format(Locale.US, "npt=%.3f-", positionUs / 1e6);
    // The Range header goes in a one-entry map, and the request carries the client's session id
    // and URI.
    h.sendRequest(h.buildRequest(6, client.sessionId, FixedMap.create(1, new Object[] {"Range", range}, null), client.uri));
  }
}

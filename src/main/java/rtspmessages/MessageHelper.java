/*
 * Builds requests for the RtspClient held in payload, with value as the CSeq counter, and writes
 * them through the client's sender. buildRequest must come first, because sendRequest reads the
 * CSeq back from the built headers to register the request in the client's pendingRequests.
 * sendRequest also remembers the request so retryLastRequest can rebuild it.
 */
package rtspmessages;

import android.net.Uri;
import headers.HeaderListBuilder;
import immutables.FixedListBuilder;
import immutables.FixedMap;
import immutables.FixedMultimap;
import rtsp.PendingRequest;
import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspMessageUtil;

// A response (status in value, its headers, body in payload), or the client's request sender
// (value the next CSeq, payload the client).
public final class MessageHelper {
  public int value;
  public Object headers, payload;
  public PendingRequest lastRequest;

  public MessageHelper(int value, Object headers, Object payload) {
    this.value = value;
    this.headers = headers;
    this.payload = payload;
  }

  public PendingRequest buildRequest(int method, String sessionId, FixedMap extraHeaders, Uri uri) {
    RtspClient client = (RtspClient) payload;
    // Credentials never go on the wire in the URI.
    String userInfo = uri.getEncodedUserInfo();
    if (userInfo != null) uri = Uri.parse(uri.toString().replace(userInfo + "@", ""));
    // Each build takes the current value as its CSeq and raises it by one, so a retry gets a new
    // number.
    HeaderListBuilder b = new HeaderListBuilder(value++, client.userAgent, sessionId);
    // Authorization is added only once a challenge has been parsed and credentials exist.
    if (client.authenticationInfo != null && client.credentials != null) {
      b.add("Authorization", client.authenticationInfo.header(client.credentials, method, uri));
    }
    // Extra headers follow in the map's insertion order.
    for (Object k : extraHeaders.keySet()) b.add((String) k, extraHeaders.get(k));
    return new PendingRequest(method, uri, new RtspHeaders(b), extraHeaders);
  }

  public void sendRequest(PendingRequest request) {
    RtspClient client = (RtspClient) payload;
    client.pendingRequests.put(Integer.parseInt(request.headers.get("CSeq")), request);
    FixedListBuilder lines = new FixedListBuilder(8);
    lines.add(RtspMessageUtil.toMethodString(request.method) + " " + request.uri + " RTSP/1.0");
    FixedMultimap h = request.headers.headers;
    // A header with several values gives one "Name: value" line per value.
    for (Object k : h.map.keySet()) for (Object v : h.get(k)) lines.add(k + ": " + v);
    // The two empty entries stand for the blank line that ends the headers and an empty body.
    client.sender.send(lines.add("").add("").build());
    lastRequest = request;
  }

  public void retryLastRequest() {
    PendingRequest r = lastRequest;
    // The rebuilt request keeps the method, URI and extra headers but picks up the current session
    // id, a new CSeq and the current Authorization.
    sendRequest(buildRequest(r.method, ((RtspClient) payload).sessionId, r.extraHeaders, r.uri));
  }
}

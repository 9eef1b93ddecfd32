/*
 * Records a built request's method, URI and headers, and keeps its extra headers apart so
 * MessageHelper.retryLastRequest can rebuild it with a new CSeq.
 */
package rtsp;

import android.net.Uri;
import immutables.FixedMap;

public final class PendingRequest {
  public final int method;
  public final Uri uri;
  public final RtspHeaders headers;
  public final FixedMap extraHeaders;

  public PendingRequest(int method, Uri uri, RtspHeaders headers, FixedMap extraHeaders) {
    this.method = method;
    this.uri = uri;
    this.headers = headers;
    this.extraHeaders = extraHeaders;
  }
}

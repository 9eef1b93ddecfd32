package rtsp;

import androidx.datastore.preferences.protobuf.RtspPlaybackException;

// The server refused the transport (461): the session should retry over TCP.
public final class TransportException extends RtspPlaybackException {
  public TransportException(String message) {
    super(message);
  }
}

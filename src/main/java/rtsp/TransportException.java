package rtsp;

import androidx.datastore.preferences.protobuf.l_2;

// The server refused the transport (461): the session should retry over TCP.
public final class TransportException extends l_2 {
  public TransportException(String message) {
    super(message);
  }
}

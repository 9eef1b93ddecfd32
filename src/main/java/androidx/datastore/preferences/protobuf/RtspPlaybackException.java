/*
 * An IOException for RTSP playback failures, built from either a message or an underlying cause.
 */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

// The RTSP playback error.
public class RtspPlaybackException extends IOException {
  public RtspPlaybackException(String message) {
    super(message);
  }

  public RtspPlaybackException(Throwable cause) {
    super(cause);
  }
}

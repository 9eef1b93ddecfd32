/*
 * Keeps a handler and a listener for audio events; the single callback reports audio sink errors.
 */
package d3;

import android.os.Handler;

// Tells its listener of audio events on its handler.
public class AudioEventDispatcher {
  public final Handler handler;
  public final Listener listener;

  public AudioEventDispatcher(Handler handler, Listener listener) {
    this.handler = handler;
    this.listener = listener;
  }

  public interface Listener {
    void onAudioSinkError(Exception e);
  }
}

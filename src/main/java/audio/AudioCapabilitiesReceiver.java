/*
 * Remembers the last audio capabilities it saw and tells the listener only when a new value
 * differs, so repeated identical reports are dropped.
 */
package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import java.util.function.Consumer;

public class AudioCapabilitiesReceiver {
  public final Context context;
  public final AudioAttributes audioAttributes;
  public final Consumer<AudioCapabilities> listener;
  public AudioDeviceInfo routedDevice;
  public AudioCapabilities capabilities;

  public AudioCapabilitiesReceiver(Context context, AudioAttributes audioAttributes, Consumer<AudioCapabilities> listener) {
    this.context = context;
    this.audioAttributes = audioAttributes;
    this.listener = listener;
  }

  public void onCapabilitiesChanged(AudioCapabilities newCapabilities) {
    // Record equality compares the encodings and the channel count. The first report always
    // passes, since capabilities starts null and equals(null) is false.
    if (!newCapabilities.equals(capabilities)) {
      // The value is stored before the listener is notified, so a listener that reads capabilities
      // sees the new value.
      capabilities = newCapabilities;
      listener.accept(newCapabilities);
    }
  }
}

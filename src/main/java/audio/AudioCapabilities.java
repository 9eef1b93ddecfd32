/*
 * An immutable record of which audio encodings an output device supports and how many channels it
 * takes, derived from the profiles the device reports.
 */
package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioProfile;
import java.util.Set;
import java.util.TreeSet;

public record AudioCapabilities(Set<Integer> encodings, int maxChannelCount) {
  // The encodings and the largest channel count of the device's audio profiles.
  public static AudioCapabilities fromRoutedDevice(Context context, AudioAttributes attributes, AudioDeviceInfo device) {
    // The TreeSet drops duplicate formats that appear across profiles and keeps them in ascending
    // order.
    Set<Integer> encodings = new TreeSet<>();
    int channels = 0;
    for (AudioProfile p : device.getAudioProfiles()) {
      encodings.add(p.getFormat());
      // The channel count is the number of set bits in a mask, so a mask with two bits set counts
      // as 2; a device with no profiles yields 0.
      for (int mask : p.getChannelMasks()) channels = Math.max(channels, Integer.bitCount(mask));
    }
    return new AudioCapabilities(encodings, channels);
  }
}

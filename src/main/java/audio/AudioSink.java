/*
 * Holds the audio capabilities receiver it was built with and no other state.
 */
package audio;

public class AudioSink {
  public final AudioCapabilitiesReceiver capabilitiesReceiver;

  public AudioSink(AudioCapabilitiesReceiver capabilitiesReceiver) {
    this.capabilitiesReceiver = capabilitiesReceiver;
  }
}

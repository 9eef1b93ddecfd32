/*
 * Immutable wrapper that holds one final reference to an audio sink.
 */
package sources;

import audio.AudioSink;

public class AudioSinkHolder {
  public final AudioSink sink;

  public AudioSinkHolder(AudioSink sink) {
    this.sink = sink;
  }
}

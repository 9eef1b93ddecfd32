/*
 * Runnable that reports one dispatcher event when run. Only event 8 acts, passing arg, cast to
 * Exception, to the listener's onAudioSinkError.
 */
package j2;

import d3.AudioEventDispatcher;

// Tells the dispatcher's listener of one event; 8 is an audio sink error.
public class AudioEventNotifier implements Runnable {
  final AudioEventDispatcher dispatcher;
  final Object arg;
  final int event;

  public AudioEventNotifier(AudioEventDispatcher dispatcher, Object arg, int event) {
    this.dispatcher = dispatcher;
    this.arg = arg;
    this.event = event;
  }

  @Override
  public void run() {
    if (event == 8) dispatcher.listener.onAudioSinkError((Exception) arg);
  }
}

package j2;

import d3.g0_2;

// Tells the dispatcher's listener of one event; 8 is an audio sink error.
public class q_2 implements Runnable {
  final g0_2 d;
  final Object arg;
  final int event;

  public q_2(g0_2 d, Object arg, int event) {
    this.d = d;
    this.arg = arg;
    this.event = event;
  }

  @Override
  public void run() {
    if (event == 8) d.b.onAudioSinkError((Exception) arg);
  }
}

package d3;

import android.os.Handler;

// Tells its listener of audio events on handler a.
public class g0_2 {
  public final Handler a;
  public final Listener b;

  public g0_2(Handler a, Listener b) {
    this.a = a;
    this.b = b;
  }

  public interface Listener {
    void onAudioSinkError(Exception e);
  }
}

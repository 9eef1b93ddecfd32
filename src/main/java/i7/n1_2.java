package i7;

import android.os.Handler;
import android.os.Looper;

// The service's scheduler: runs tasks on its looper's thread.
public class n1_2 extends Handler {
  public n1_2(Looper looper) {
    super(looper);
  }

  public void k() {
    if (Looper.myLooper() != getLooper()) throw new IllegalStateException("Not on the scheduler thread");
  }

  public void t(Runnable task) {
    post(task);
  }
}

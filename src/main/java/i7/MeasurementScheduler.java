/*
 * A Handler bound to the service's looper.
 */
package i7;

import android.os.Handler;
import android.os.Looper;

// The service's scheduler: runs tasks on its looper's thread.
public class MeasurementScheduler extends Handler {
  public MeasurementScheduler(Looper looper) {
    super(looper);
  }

  public void checkOnThread() {
    // Compares the caller's looper with this handler's looper, so only code running on that
    // looper's thread passes.
    if (Looper.myLooper() != getLooper()) throw new IllegalStateException("Not on the scheduler thread");
  }

  public void schedule(Runnable task) {
    // Posted tasks run later, in the order they were posted, and never inline.
    post(task);
  }
}

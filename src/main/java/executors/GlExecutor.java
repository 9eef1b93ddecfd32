/*
 * An Executor that posts each task to a Handler, so tasks run later on its looper's thread in the
 * order they were posted.
 */
package executors;

import android.os.Handler;
import java.util.concurrent.Executor;

public class GlExecutor implements Executor {
  final Handler handler;
  public GlExecutor(Handler handler) { this.handler = handler; }
  public void execute(Runnable r) { handler.post(r); }
}

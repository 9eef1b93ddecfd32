/*
 * Remembers one thread; verifyThread throws IllegalStateException when called from any other
 * thread.
 */
package playback;

public class ThreadChecker {
  final Thread thread;
  public ThreadChecker(Thread thread) { this.thread = thread; }
  public void verifyThread() {
    if (Thread.currentThread() != thread) throw new IllegalStateException("Not on the owning thread");
  }
}

/*
 * State checks that throw IllegalStateException. One compares the initialized flag with the
 * expected value; the other requires the current thread to be the given GL thread.
 */
package glutil;

public final class GlUtil {
  public static void checkInitialized(boolean initialized, boolean expected) {
    if (initialized != expected) throw new IllegalStateException("Renderer initialized: " + initialized);
  }
  public static void checkGlThread(Thread glThread) {
    if (Thread.currentThread() != glThread) throw new IllegalStateException("Not on the GL thread");
  }
}

/*
 * Callback that receives an error message together with the throwable that caused it.
 */
package rtspsession;

public interface SessionListener {
  void onError(String message, Throwable cause);
}

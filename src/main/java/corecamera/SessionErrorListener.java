/*
 * A callback that receives a session's config together with the error it hit.
 */
package corecamera;

public interface SessionErrorListener {
  void onError(SessionConfig config, SessionError error);
}

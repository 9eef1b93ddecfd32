/*
 * Receives either a successful result or an error made of a code, a message and a details object.
 */
package sa;

public interface EventSink {
  void success(Object result);

  void error(String code, String message, Object details);
}

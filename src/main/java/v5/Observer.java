/*
 * Three callbacks: one for a value, one for an error with its throwable, and one for completion.
 */
package v5;

// An observer.
public interface Observer {
  void forward(Object obj);

  void onError(Throwable throwable);

  void onComplete();
}

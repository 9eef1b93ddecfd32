/*
 * The future completes once, and CompletableFuture ignores any later set or setException call.
 */
package futures;

import java.util.concurrent.CompletableFuture;

public class Completer {
  public final CompletableFuture<Object> future = new CompletableFuture<>();
  public void set(Object value) { future.complete(value); }
  public void setException(Throwable t) { future.completeExceptionally(t); }
}

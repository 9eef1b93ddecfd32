/*
 * A Consumer whose accept ignores its argument, for use wherever a reply callback must be
 * supplied.
 */
package replies;

import java.util.function.Consumer;

// The callback of a call whose result nobody uses (a one-argument no-op).
public class EmptyReply implements Consumer<Object> {
  public EmptyReply(int arity) {}
  public void accept(Object result) {}
}

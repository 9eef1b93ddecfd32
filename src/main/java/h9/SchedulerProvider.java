/*
 * Supplies an untyped object through get, so callers must cast the result.
 */
package h9;

public interface SchedulerProvider {
  Object get();
}

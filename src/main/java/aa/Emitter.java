/*
 * A single callback that receives each value the sink emits.
 */
package aa;

// Success side of an event sink.
public interface Emitter {
  void emit(Object value);
}

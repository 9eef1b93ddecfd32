package aa;

// Success side of an event sink.
public interface c {
  void emit(Object value);
}

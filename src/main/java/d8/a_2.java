package d8;

// Error side of an event sink.
public interface a_2 {
  void reportSqliteError(Object details, String message);
}

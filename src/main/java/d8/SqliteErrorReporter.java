/*
 * A callback that receives error details and a message for each reported failure.
 */
package d8;

// Error side of an event sink.
public interface SqliteErrorReporter {
  void reportSqliteError(Object details, String message);
}

/*
 * An immutable event that carries only an int kind for dispatch.
 */
package analytics;

public class AnalyticsEvent {
  // Which listener callback the event stands for.
  public final int kind;

  public AnalyticsEvent(int kind) {
    this.kind = kind;
  }
}

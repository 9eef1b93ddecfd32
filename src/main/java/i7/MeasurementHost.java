/*
 * getScheduler needs service to be set, or it throws NullPointerException.
 */
package i7;

// Holds the service; getScheduler() is its scheduler.
public class MeasurementHost {
  public MeasurementService service;

  public MeasurementScheduler getScheduler() {
    return service.scheduler;
  }
}

/*
 * A service holder whose service field starts as the given measurement service.
 */
package i7;

public class MeasurementLogger extends fb.ServiceHolder {
  public MeasurementLogger(MeasurementService service) {
    this.service = service;
  }
}

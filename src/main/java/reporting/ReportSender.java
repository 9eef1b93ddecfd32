/*
 * Holds one public, reassignable TransportHolder field.
 */
package reporting;

import transport.TransportHolder;

public class ReportSender {
  public TransportHolder transport;
}

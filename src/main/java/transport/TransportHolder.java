/*
 * Mutable holder for a base transport context, which is null until assigned.
 */
package transport;

public class TransportHolder {
  public TransportContext baseContext;
}

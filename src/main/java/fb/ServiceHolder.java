/*
 * A base holder with one public, untyped, mutable service field that subclasses assign.
 */
package fb;

public class ServiceHolder {
  public Object service;
}

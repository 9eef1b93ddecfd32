/*
 * A checked exception that carries the cause of a failure to list cameras.
 */
package core;

public class CameraListException extends Exception {
  public CameraListException(Throwable cause) { super(cause); }
}

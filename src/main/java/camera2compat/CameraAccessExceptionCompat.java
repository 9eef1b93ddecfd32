/*
 * A checked exception that wraps the cause of a camera access failure.
 */
package camera2compat;

public class CameraAccessExceptionCompat extends Exception {
  public CameraAccessExceptionCompat(Throwable cause) { super(cause); }
}

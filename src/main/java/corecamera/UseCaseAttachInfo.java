/*
 * A use case's session config plus the two flags read when the capture session is built.
 */
package corecamera;

public class UseCaseAttachInfo {
  public final SessionConfig sessionConfig;
  public boolean attached, active;
  public UseCaseAttachInfo(SessionConfig sessionConfig) { this.sessionConfig = sessionConfig; }
}

// Stand-in for the report upload server behind the transport uploader: keeps the last upload.
package transport;

public class UploadServer implements TransportRuntime.Backend {
  public TransportContext context;
  public int attempt;

  public void send(TransportContext context, int attempt) {
    this.context = context;
    this.attempt = attempt;
  }
}

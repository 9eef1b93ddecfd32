package transport;

public class TransportRuntime {
  static final TransportRuntime instance = new TransportRuntime();
  public final Uploader uploader = new Uploader();

  public static TransportRuntime getInstance() { return instance; }

  // The server that takes the uploads.
  public interface Backend {
    void send(TransportContext context, int attempt);
  }

  public static class Uploader {
    public Backend backend;

    public void logAndUpdateState(TransportContext context, int attempt) { backend.send(context, attempt); }
  }
}

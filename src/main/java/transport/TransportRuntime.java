/*
 * Process-wide runtime, created eagerly as a static singleton. Its uploader passes each context
 * and attempt number straight to the current backend. The backend field is public and mutable, so
 * replacing it redirects every later upload.
 */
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
    // The stand-in upload server (stubs/) until another backend is set.
    public Backend backend = new UploadServer();

    /**
     * Passes the context and the attempt through unchanged, with nothing done before or after the
     * backend call.
     */
    public void logAndUpdateState(TransportContext context, int attempt) { backend.send(context, attempt); }
  }
}

/*
 * Tests task 17, which has a ReportSender upload its transport's base context through the
 * TransportRuntime singleton's uploader and then count down the latch. The upload helper sets the
 * uploader's backend before running the task and checks afterwards that the latch reached 0, which
 * failedUploadStillCountsDown shows holds even when the backend throws.
 */
package app.task;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reporting.ReportSender;
import transport.TransportContext;
import transport.TransportHolder;
import transport.TransportRuntime;
import transport.UploadServer;
import transportapi.Priority;

@RunWith(RobolectricTestRunner.class)
public class UploadReportTest {
  CountDownLatch latch = new CountDownLatch(1);

  void upload(TransportRuntime.Backend backend) {
    ReportSender sender = new ReportSender();
    sender.transport = new TransportHolder();
    sender.transport.baseContext = new TransportContext("cct", Priority.DEFAULT);
    // The uploader belongs to a process-wide singleton, so each test replaces its backend before
    // running.
    TransportRuntime.getInstance().uploader.backend = backend;
    new TaskRunnable(17, sender, latch).run();
    assertEquals(0, latch.getCount());
  }

  @Test
  public void uploadsBaseContextAtHighestPriority() {
    UploadServer server = new UploadServer();
    upload(server);
    // The upload keeps the base context's backend name but raises its priority to HIGHEST, on
    // attempt number 1.
    assertEquals("cct", server.context.backendName);
    assertEquals(Priority.HIGHEST, server.context.priority);
    assertEquals(1, server.attempt);
  }

  @Test
  public void failedUploadStillCountsDown() {
    upload((context, attempt) -> { throw new IllegalStateException("down"); });
  }
}

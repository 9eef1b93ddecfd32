/*
 * Runs TaskRunnable kinds directly on the test thread against camera objects: list refresh into a
 * presence source, capture result dispatch, use case deactivation, session error reporting, image
 * writer closing, presence listener checks and guarded execution. Each test calls run() itself, so
 * no Looper is involved and the effects can be checked right after. Robolectric's camera shadows
 * supply the camera list.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.*;
import android.media.ImageWriter;
import android.view.Surface;
import camera2.*;
import camera2compat.CameraManagerCompat;
import core.*;
import corecamera.*;
import futures.Completer;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import observers.ObserverSnapshot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import playback.*;
import shared.PresenceListener;
import sources.CameraPresenceSource;

@RunWith(RobolectricTestRunner.class)
public class CameraTasksTest {
  @Implements(CameraManager.class)
  public static class Failing extends ShadowCameraManager {
    /**
     * Makes every camera list query fail, which drives the error branch of kind 23.
     */
    @Implementation @Override protected String[] getCameraIdList() throws CameraAccessException {
      throw new CameraAccessException(CameraAccessException.CAMERA_ERROR);
    }
  }

  CameraManager cm = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
  CameraPresenceSource src = new CameraPresenceSource(new CameraManagerCompat(cm));
  Completer done = new Completer();

  @Test public void refreshesCameraList() throws Exception {
    for (String id : List.of("0", "1")) shadowOf(cm).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics());
    // Kind 23 reads the camera list, stores it on the source and completes the future with that
    // same list.
    new TaskRunnable(23, src, done).run();
    List<CameraIdentifier> ids = (List) done.future.get();
    assertSame(ids, src.data);
    assertEquals("[FetchData] Refreshed camera list: CameraIdentifier[0], CameraIdentifier[1]",
        ShadowLog.getLogsForTag("Camera2PresenceSrc").get(0).msg);
  }

  @Config(shadows = Failing.class)
  @Test public void cameraListFails() {
    new TaskRunnable(23, src, done).run();
    // A failed list query completes the future exceptionally with a CameraListException, and the
    // same exception is stored as the source's error.
    Throwable e = assertThrows(ExecutionException.class, done.future::get).getCause();
    assertTrue(e instanceof CameraListException);
    assertSame(src.error, e);
  }

  @Test public void removesDoneListeners() {
    TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
    List<TotalCaptureResult> seen = new ArrayList<>();
    CaptureResultListener keep = r -> false;
    CaptureResultDispatcher d = new CaptureResultDispatcher();
    // seen::add returns true from List.add, so that listener counts as done and is removed after
    // one result; keep returns false and stays.
    d.listeners.addAll(List.of(keep, seen::add));
    new TaskRunnable(19, d, result).run();
    assertEquals(Set.of(keep), d.listeners);
    assertEquals(List.of(result), seen);
  }

  @Test public void deactivatesUseCase() {
    Camera2CameraImpl cam = new Camera2CameraImpl();
    SessionConfig c = new SessionConfig();
    c.surfaces.add(new DeferrableSurface());
    Map<String, UseCaseAttachInfo> map = cam.useCaseAttachState.attachInfoMap;
    for (String id : List.of("a", "b", "c")) {
      UseCaseAttachInfo i = new UseCaseAttachInfo(c);
      i.attached = !id.equals("c");
      i.active = true;
      map.put(id, i);
    }
    // An attached use case is marked inactive but kept; an unattached one is removed outright,
    // which leaves keys a and b.
    new TaskRunnable(20, cam, "b").run();
    new TaskRunnable(20, cam, "c").run();
    assertFalse(map.get("b").active);
    assertEquals(Set.of("a", "b"), map.keySet());
    cam.captureSessionConfig = null;
    // With no capture config, even an unknown id rebuilds one, and its surfaces come from c, the
    // config that every entry shares.
    new TaskRunnable(20, cam, "x").run();
    assertEquals(c.surfaces, cam.captureSessionConfig.surfaces);
  }

  @Test public void reportsSurfaceReset() {
    List<Object> got = new ArrayList<>();
    SessionConfig c = new SessionConfig();
    new TaskRunnable(21, (SessionErrorListener) (s, e) -> got.addAll(List.of(s, e)), c).run();
    // The listener receives the config and the needs-reset session error.
    assertEquals(List.of(c, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET), got);
  }

  @Test public void closesImageWriter() {
    DeferrableSurface s = new DeferrableSurface();
    AtomicBoolean flag = new AtomicBoolean(true);
    // A holder without a writer still closes the surface and clears the flag.
    new TaskRunnable(24, s, new ValueHolder(0, null, flag)).run();
    assertTrue(s.closed);
    assertFalse(flag.get());
    ImageWriter w = ImageWriter.newInstance(new Surface(new SurfaceTexture(1)), 1);
    new TaskRunnable(24, s, new ValueHolder(0, w, flag)).run();
    // With a writer present, kind 24 also closes it, which clears the writer's internal validity
    // flag.
    assertFalse(ReflectionHelpers.<Boolean>getField(w, "mIsWriterValid"));
  }

  @Test public void needsPresenceListener() {
    // Kind 26 throws NullPointerException while the source has no presence listener; once a
    // listener is set, it runs even with a null first argument.
    assertThrows(NullPointerException.class, () -> new TaskRunnable(26, new ObserverSnapshot(List.of()), src).run());
    src.presenceListener = new PresenceListener() {};
    new TaskRunnable(26, null, src).run();
  }

  @Test public void runsGuardedTask() {
    GuardedState st = new GuardedState();
    boolean[] locked = {false};
    TaskRunnable task = new TaskRunnable(21, (SessionErrorListener) (c, e) -> locked[0] = Thread.holdsLock(st.lock), null);
    // Kind 27 runs the inner task while holding st.lock, and only on the thread the checker was
    // built with.
    Runnable here = new TaskRunnable(27, new GuardedTaskOwner(new ThreadChecker(Thread.currentThread()), st), task);
    here.run();
    assertTrue(locked[0]);
    Runnable away = new TaskRunnable(27, new GuardedTaskOwner(new ThreadChecker(new Thread()), st), task);
    assertThrows(IllegalStateException.class, away::run);
    // Once the state is released, even the right thread gets IllegalStateException.
    st.released = true;
    assertThrows(IllegalStateException.class, here::run);
  }
}

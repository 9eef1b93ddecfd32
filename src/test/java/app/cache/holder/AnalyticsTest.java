/*
 * Checks the measurement roles of the adapter against one shared service bound to the main Looper:
 * deep link sessions, log dispatch, event logging, input type parsing, connector events and audio
 * sink errors. Some calls reach the service at once and some through tasks posted to the main
 * Looper, so tests idle the shadow Looper before checking the late ones. Log output is read back
 * from the shadow log as a priority digit, a tag and a message.
 */
package app.cache.holder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import i7.*;
import java.util.*;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
  MeasurementService s = new MeasurementService(RuntimeEnvironment.getApplication(), getMainLooper());

  /**
   * Takes key and value pairs in turn; an odd count throws at kv[i + 1].
   */
  static Bundle bundle(String... kv) {
    Bundle b = new Bundle();
    for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
    return b;
  }

  /**
   * Log.WARN is 5 and Log.ERROR is 6, so "5MeasurementActive" is a warning under the tag
   * MeasurementActive; the Meas prefix matches every measurement tag.
   */
  static List<String> logs() {
    return ShadowLog.getLogs().stream().filter(l -> l.tag.startsWith("Meas")).map(l -> l.type + l.tag + " " + l.msg).collect(Collectors.toList());
  }

  /**
   * Host-side adapter over the same service, so events logged through it land in s.events.
   */
  SwitchableAdapter host() {
    MeasurementHost h = new MeasurementHost();
    h.service = s;
    return new SwitchableAdapter(0, h);
  }

  @Test
  public void deepLinkSession() {
    SwitchableAdapter a = new SwitchableAdapter(0, s);
    SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("measurement", 0);
    // While the service is disabled, neither call stores a link or starts a session.
    s.disabled = true;
    a.recordDeepLink("/open", bundle("a", "1"));
    a.recordDeepLink("/open", new Bundle());
    assertTrue(p.getAll().isEmpty());
    assertFalse(a.hasSession() || a.isSessionExpired());
    s.disabled = false;
    // Parameters are appended as a query string, which gives /open?a=1&b=2.
    a.recordDeepLink("/open", bundle("a", "1", "b", "2"));
    assertEquals("/open?a=1&b=2", p.getString("deep_link", null));
    assertTrue(a.hasSession());
    assertFalse(a.isSessionExpired());
    // A link 5000 ms old still counts as live under the default length; an override of 4000 ms
    // makes it expired.
    s.store.deepLinkTime.set(System.currentTimeMillis() - 5000);
    assertFalse(a.isSessionExpired());
    s.config.overrides.put(ConfigParameter.SESSION_LENGTH.name, 4000L);
    assertTrue(a.isSessionExpired());
  }

  @Test
  public void dispatchLog() {
    SwitchableAdapter a = new SwitchableAdapter(0, new MeasurementLogger(s));
    a.dispatchLog(2, "t", List.of("x"), true, false);
    a.dispatchLog(2, "t", List.of(), false, false);
    a.dispatchLog(5, "t", List.of(1, 2), false, true);
    a.dispatchLog(1, "t", List.of(1, 2, 3), false, true);
    a.dispatchLog(4, "t", List.of(1, 2, 3, 4), false, true);
    a.dispatchLog(3, "t", List.of(), false, true);
    // Each expected line matches a call, in call order: level 5 logs at 6 (error), level 1 at 2
    // (verbose), and the first two calls go to the MeasurementActive and MeasurementInvalid tags.
    assertEquals(List.of("5MeasurementActive t: [x]", "5MeasurementInvalid t", "6Measurement t: [1, 2]",
        "2Measurement t: [1, 2, 3]", "3Measurement t", "4Measurement t"), logs());
  }

  @Test
  public void logEvent() {
    MeasurementClient client = new MeasurementClient();
    client.service = s;
    Bundle b = new Bundle();
    new SwitchableAdapter(16, client).logEvent("", "e", b);
    new SwitchableAdapter(16, client).logEvent("app", "e", b);
    SwitchableAdapter h = host();
    h.logEvent("", "e", b);
    h.logEvent("app", "e", b);
    // One event reaches the service at once, recorded with origin auto and name _err; the app
    // event arrives only after the main Looper is idled.
    assertEquals(1, s.events.size());
    shadowOf(getMainLooper()).idle();
    assertArrayEquals(new Object[] {"auto", "_err", b}, s.events.get(0));
    assertArrayEquals(new Object[] {"app", "e", b}, s.events.get(1));
    assertEquals(List.of("6Measurement Unexpected call on client side",
        "5Measurement AppId not known when logging event: [e]"), logs());
  }

  @Test
  public void fromCharString() {
    // Only the single character a maps to API; null, empty, two characters and an unknown letter
    // all fall back to UNINITIALIZED.
    assertEquals(InputType.API, SwitchableAdapter.fromCharString("a").value);
    for (String c : new String[] {null, "", "ab", "z"})
      assertEquals(InputType.UNINITIALIZED, SwitchableAdapter.fromCharString(c).value);
  }

  @Test
  public void logClxEvent() {
    w7.AnalyticsConnectorImpl c = new w7.AnalyticsConnectorImpl();
    c.analytics = host();
    SwitchableAdapter a = new SwitchableAdapter(0, c);
    // A bundle that holds the reserved key _o is dropped, so only the next bundle is logged.
    a.logClxEvent(bundle("_o", "x"));
    Bundle b = bundle("k", "v");
    a.logClxEvent(b);
    shadowOf(getMainLooper()).idle();
    assertEquals(1, s.events.size());
    assertArrayEquals(new Object[] {"clx", "_ae", b}, s.events.get(0));
    // The accepted bundle is logged as clx/_ae and gains _r set to 1.
    assertEquals(1L, b.getLong("_r"));
  }

  @Test
  public void logAudioSinkError() {
    Exception e = new Exception();
    Exception[] got = new Exception[1];
    j2.AudioRenderer r = new j2.AudioRenderer();
    // With no handler the error is never delivered; with a main Looper handler it arrives only
    // after idling.
    r.eventDispatcher = new d3.AudioEventDispatcher(null, x -> got[0] = x);
    SwitchableAdapter a = new SwitchableAdapter(0, r);
    a.logAudioSinkError(e);
    r.eventDispatcher = new d3.AudioEventDispatcher(new Handler(getMainLooper()), x -> got[0] = x);
    a.logAudioSinkError(e);
    assertNull(got[0]);
    shadowOf(getMainLooper()).idle();
    assertSame(e, got[0]);
    // Both calls are logged under the renderer tag, whether or not they were delivered.
    assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
  }
}

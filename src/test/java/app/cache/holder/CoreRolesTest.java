package app.cache.holder;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.Log;
import f3.l_2;
import io.flutter.embedding.engine.renderer.k_2;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.chromium.support_lib_boundary.WebSettingsStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CoreRolesTest {
  @Test
  public void configMap() {
    x8.b_2 a = new x8.b_2(), b = new x8.b_2();
    ConfigHolder ha = new ConfigHolder(a), hb = new ConfigHolder(b);
    assertEquals(Map.of(ha, a, hb, b), new SwitchableAdapter(Set.of(ha, hb)).value);
    assertEquals(Map.of(), new SwitchableAdapter(Set.of()).value);
  }

  @Test
  public void kindPresetsAndReset() {
    assertEquals(0, ((AtomicInteger) new SwitchableAdapter(23).value).get());
    assertTrue(new SwitchableAdapter(28).value instanceof LinkedHashMap);
    assertEquals(LinkedHashMap.class, new SwitchableAdapter(5).value.getClass());
    SwitchableAdapter a = new SwitchableAdapter(26);
    l7.p_2 inner = (l7.p_2) ((SwitchableAdapter) a.value).value;
    inner.m("x");
    a.reset();
    assertNull(inner.value);
  }

  @Test
  public void addEntryKeepsFirstIdSkipsRepeatAndEmpty() {
    SwitchableAdapter a = new SwitchableAdapter(5);
    l_2 first = entry(7, 8);
    a.addEntry(first);
    a.addEntry(entry(7));
    a.addEntry(entry());
    assertEquals(Map.of(7L, first), a.value);
  }

  static l_2 entry(long... ids) {
    l_2 e = new l_2();
    e.e = ids;
    return e;
  }

  @Test
  public void callbackSlot() {
    ia.j0_2 slot = new ia.j0_2();
    k_2 cb = new k_2() {};
    SwitchableAdapter a = new SwitchableAdapter(0, slot);
    a.setCallback(cb);
    assertSame(cb, slot.b);
    a.clearCallback();
    assertNull(slot.b);
  }

  @Test
  public void observer() {
    List<Object> got = new ArrayList<>();
    SwitchableAdapter a = new SwitchableAdapter(0, (d1.a_2) got::add);
    a.forward("x");
    a.onComplete();
    assertEquals(List.of("x"), got);
    Throwable t = new RuntimeException();
    a.onError(t);
    ShadowLog.LogItem item = ShadowLog.getLogsForTag("ObserverToConsumerAdapter").get(0);
    assertEquals(Log.ERROR, item.type);
    assertSame(t, item.throwable);
  }

  @Test
  public void eventSink() {
    List<Object> got = new ArrayList<>();
    SwitchableAdapter a = new SwitchableAdapter(0, new sa.o_2() {
      public void d(Object r) { got.add(r); }
      public void a(String c, String m, Object d) { got.add(List.of(c, m, d)); }
    });
    a.emit(1);
    a.reportSqliteError("row", "locked");
    assertEquals(List.of(1, List.of("sqlite_error", "locked", "row")), got);
  }

  @Test
  public void resolve() {
    k1.c range = new k1.c();
    assertEquals(List.of(range), new SwitchableAdapter(0, (xb.l_2) List::of).resolve(range));
  }

  @Test
  public void get() {
    Context app = RuntimeEnvironment.getApplication();
    assertEquals(app.getPackageName(), new SwitchableAdapter(1, (kb.a_2) () -> app).get());
    f9.t0_2 s = new f9.t0_2();
    assertSame(s, ((f9.k0_2) new SwitchableAdapter(2, (h9.d_2) () -> s).get()).a);
  }

  @Test
  public void paymentFlag() {
    WebSettingsStandIn settings = new WebSettingsStandIn();
    SwitchableAdapter a = new SwitchableAdapter(0, settings);
    a.setPaymentEnabled(true);
    assertTrue(settings.paymentRequestEnabled);
    a.setPaymentEnabled(false);
    assertFalse(settings.paymentRequestEnabled);
  }
}

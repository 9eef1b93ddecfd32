/*
 * Checks the adapter roles that need no Looper: building a map from a set of holders, per-kind
 * preset values and reset, indexing entries by id, callback slots, observer and event sink
 * forwarding, range lookups, providers and the payment flag. Each test builds a fresh adapter
 * around one object and asserts on that object's state.
 */
package app.cache.holder;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.Log;
import f3.IdEntry;
import io.flutter.embedding.engine.renderer.RendererCallback;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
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
    x8.ConfigValue a = new x8.ConfigValue(), b = new x8.ConfigValue();
    ConfigHolder ha = new ConfigHolder(a), hb = new ConfigHolder(b);
    // Each holder becomes a key mapped to its own value, and an empty set gives an empty map.
    assertEquals(Map.of(ha, a, hb, b), new SwitchableAdapter(Set.of(ha, hb)).value);
    assertEquals(Map.of(), new SwitchableAdapter(Set.of()).value);
  }

  @Test
  public void kindPresetsAndReset() {
    // Kind 23 starts with an AtomicInteger at 0; kinds 28 and 5 start with a LinkedHashMap, and
    // kind 5 uses exactly that class.
    assertEquals(0, ((AtomicInteger) new SwitchableAdapter(23).value).get());
    assertTrue(new SwitchableAdapter(28).value instanceof LinkedHashMap);
    assertEquals(LinkedHashMap.class, new SwitchableAdapter(5).value.getClass());
    SwitchableAdapter a = new SwitchableAdapter(26);
    // Kind 26 nests another adapter whose value is a MutableValue; reset on the outer adapter
    // clears that inner value to null.
    l7.MutableValue inner = (l7.MutableValue) ((SwitchableAdapter) a.value).value;
    inner.setValue("x");
    a.reset();
    assertNull(inner.value);
  }

  @Test
  public void addEntryKeepsFirstIdSkipsRepeatAndEmpty() {
    SwitchableAdapter a = new SwitchableAdapter(5);
    IdEntry first = entry(7, 8);
    a.addEntry(first);
    a.addEntry(entry(7));
    a.addEntry(entry());
    // Entries are keyed by their first id: entry(7) repeats 7 and is skipped, entry() has no id
    // and is skipped, so only first remains, under 7L.
    assertEquals(Map.of(7L, first), a.value);
  }

  static IdEntry entry(long... ids) {
    IdEntry e = new IdEntry();
    e.ids = ids;
    return e;
  }

  @Test
  public void callbackSlot() {
    ia.CallbackSlot slot = new ia.CallbackSlot();
    RendererCallback cb = new RendererCallback() {};
    SwitchableAdapter a = new SwitchableAdapter(0, slot);
    a.setCallback(cb);
    assertSame(cb, slot.callback);
    a.clearCallback();
    assertNull(slot.callback);
  }

  @Test
  public void observer() {
    List<Object> got = new ArrayList<>();
    SwitchableAdapter a = new SwitchableAdapter(0, (Consumer<Object>) got::add);
    a.forward("x");
    // forward passes the value to the consumer, and onComplete adds nothing.
    a.onComplete();
    assertEquals(List.of("x"), got);
    Throwable t = new RuntimeException();
    // An error is not forwarded; it is logged at error priority, with the throwable, under
    // ObserverToConsumerAdapter.
    a.onError(t);
    ShadowLog.LogItem item = ShadowLog.getLogsForTag("ObserverToConsumerAdapter").get(0);
    assertEquals(Log.ERROR, item.type);
    assertSame(t, item.throwable);
  }

  @Test
  public void eventSink() {
    List<Object> got = new ArrayList<>();
    SwitchableAdapter a = new SwitchableAdapter(0, new sa.EventSink() {
      public void success(Object r) { got.add(r); }
      public void error(String c, String m, Object d) { got.add(List.of(c, m, d)); }
    });
    a.emit(1);
    a.reportSqliteError("row", "locked");
    // reportSqliteError puts its first argument into details and its second into message, under
    // the code sqlite_error.
    assertEquals(List.of(1, List.of("sqlite_error", "locked", "row")), got);
  }

  @Test
  public void resolve() {
    k1.Range range = new k1.Range();
    // resolve returns whatever the lookup returns; List::of wraps the range in a one-item list.
    assertEquals(List.of(range), new SwitchableAdapter(0, (xb.RangeLookup) List::of).resolve(range));
  }

  @Test
  public void get() {
    Context app = RuntimeEnvironment.getApplication();
    assertEquals(app.getPackageName(), new SwitchableAdapter(1, (kb.ContextProvider) () -> app).get());
    f9.Scheduler s = new f9.Scheduler();
    // Kind 2 wraps the provided scheduler in a SchedulerHolder rather than returning it directly.
    assertSame(s, ((f9.SchedulerHolder) new SwitchableAdapter(2, (h9.SchedulerProvider) () -> s).get()).scheduler);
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

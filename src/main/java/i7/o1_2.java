package i7;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

// The measurement service: scheduler, store, config and logs.
public class o1_2 {
  public n1_2 q0;
  public e1_2 o0;
  public Config n0 = new Config();
  public v0_2 p0 = new v0_2();
  // While measurement is disabled nothing is recorded.
  public boolean disabled;
  // Logged events as {appId or origin, name, params}.
  public final List<Object[]> events = new ArrayList<>();

  public o1_2(Context context, Looper looper) {
    q0 = new n1_2(looper);
    o0 = new e1_2(context);
  }

  public boolean a() {
    return disabled;
  }

  public void e(String source, String name, Bundle params) {
    events.add(new Object[] {source, name, params});
  }

  public static void j(Object component) {
    if (component == null) throw new IllegalStateException("Component not initialized");
  }

  public static void l(Object component) {
    if (component == null) throw new IllegalStateException("Component not created");
  }
}

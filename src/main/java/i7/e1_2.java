package i7;

import android.content.Context;
import android.content.SharedPreferences;

// The service's store, kept in SharedPreferences.
public class e1_2 {
  public final Str G0;
  public final h2.n1_2 H0;

  public e1_2(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("measurement", 0);
    G0 = new Str(prefs, "deep_link");
    H0 = new h2.n1_2(prefs, "deep_link_time");
  }

  public static class Str {
    final SharedPreferences prefs;
    final String key;

    Str(SharedPreferences prefs, String key) {
      this.prefs = prefs;
      this.key = key;
    }

    public void g(String value) {
      prefs.edit().putString(key, value).apply();
    }
  }
}

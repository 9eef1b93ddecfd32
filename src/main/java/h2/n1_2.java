package h2;

import android.content.SharedPreferences;

// A long preference, 0 when unset.
public class n1_2 {
  final SharedPreferences prefs;
  final String key;

  public n1_2(SharedPreferences prefs, String key) {
    this.prefs = prefs;
    this.key = key;
  }

  public long g() {
    return prefs.getLong(key, 0);
  }

  public void h(long value) {
    prefs.edit().putLong(key, value).apply();
  }
}

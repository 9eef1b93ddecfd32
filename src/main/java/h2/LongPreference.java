/*
 * Reads and writes one long value under a fixed key.
 */
package h2;

import android.content.SharedPreferences;

// A long preference, 0 when unset.
public class LongPreference {
  final SharedPreferences prefs;
  final String key;

  public LongPreference(SharedPreferences prefs, String key) {
    this.prefs = prefs;
    this.key = key;
  }

  public long get() {
    return prefs.getLong(key, 0);
  }

  public void set(long value) {
    // apply writes to disk in the background, but a get right after it already sees the new value
    // in memory.
    prefs.edit().putLong(key, value).apply();
  }
}

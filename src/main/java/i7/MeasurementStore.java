/*
 * Opens the shared preferences file and exposes the deep link and its time as typed preferences
 * over that file.
 */
package i7;

import android.content.Context;
import android.content.SharedPreferences;

// The service's store, kept in SharedPreferences.
public class MeasurementStore {
  public final StringPreference deepLink;
  public final h2.LongPreference deepLinkTime;

  public MeasurementStore(Context context) {
    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
    SharedPreferences prefs = context.getSharedPreferences("measurement", 0);
    deepLink = new StringPreference(prefs, "deep_link");
    deepLinkTime = new h2.LongPreference(prefs, "deep_link_time");
  }

  public static class StringPreference {
    final SharedPreferences prefs;
    final String key;

    StringPreference(SharedPreferences prefs, String key) {
      this.prefs = prefs;
      this.key = key;
    }

    public void set(String value) {
      // apply updates memory at once and writes to disk in the background.
      prefs.edit().putString(key, value).apply();
    }
  }
}

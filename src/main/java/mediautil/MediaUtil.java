package mediautil;

import android.os.Build;

public class MediaUtil {
  public static final String DEVICE_INFO =
      Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

  // The "time unset" value stays as it is.
  public static long toMillis(long timeUs) {
    return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
  }
}

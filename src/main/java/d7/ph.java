package d7;

import android.util.Log;

public class ph {
  public static void d(String tag, String message, Throwable throwable) {
    Log.e(tag, message, throwable);
  }
}

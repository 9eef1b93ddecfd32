package d2;

import android.util.Log;

public class a_2 {
  public static void f(String tag, String msg, Throwable t) {
    Log.e(tag, msg, t);
  }
}

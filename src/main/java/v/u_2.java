package v;

import android.util.Log;

public class u_2 {
  public static void i(String msg) {
    Log.e("Measurement", msg);
  }
}

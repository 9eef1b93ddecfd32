package i7;

import android.os.Bundle;

// Client side: logs events into the service's record.
public class w2_2 {
  public o1_2 a;

  public void o(String origin, String name, Bundle params) {
    a.e(origin, name, params);
  }
}

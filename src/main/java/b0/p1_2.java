package b0;

import android.os.Bundle;

// An analytics listener.
public interface p1_2 {
  void logClxEvent(Bundle bundle);
}

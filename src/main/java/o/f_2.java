package o;

import android.widget.EditText;

// The inner emoji helper: Z its text watcher.
public class f_2 {
  public final Object Z;

  public f_2(EditText v) {
    Z = new r1.e_2(v);
  }
}

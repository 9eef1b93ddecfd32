package r1;

import android.widget.EditText;

// The emoji text watcher: X the view, Y its init callback, Z whether it is registered.
public class e_2 {
  public final EditText X;
  public d_2 Y;
  public boolean Z;

  public e_2(EditText x) {
    X = x;
  }

  // Once loaded (1), the view's text is set again so that its emoji processing runs over it.
  public static void a(EditText v, int loadState) {
    if (loadState == 1) v.setText(v.getText());
  }
}

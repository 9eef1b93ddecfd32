package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import b3.i_2;
import sa.t_2;
import sa.w_2;

// The text input plugin: e the client, f its configuration, h its editable state, i a pending
// restart, j the last input connection, m its bounds, o_3 the last framework state.
public class k_2 {
  public final View a;
  public final InputMethodManager b;
  public i_2 e;
  public t_2 f;
  public f_2 h;
  public boolean i, p;
  public Object j;
  public Rect m;
  public w_2 o_3;

  public k_2(View v) {
    a = v;
    b = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    h = new f_2(null, v);
  }

  // Ends the current client.
  public void d() {
    e = null;
    f = null;
    j = null;
    m = null;
    p = false;
  }

  public void e(t_2 c) {
    f = c;
  }
}

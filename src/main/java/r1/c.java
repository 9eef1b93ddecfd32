package r1;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

// The emoji key listener: hands every call to the listener it wraps.
public class c implements KeyListener {
  final KeyListener a;

  public c(KeyListener a) {
    this.a = a;
  }

  public int getInputType() {
    return a.getInputType();
  }

  public boolean onKeyDown(View v, Editable t, int k, KeyEvent e) {
    return a.onKeyDown(v, t, k, e);
  }

  public boolean onKeyUp(View v, Editable t, int k, KeyEvent e) {
    return a.onKeyUp(v, t, k, e);
  }

  public boolean onKeyOther(View v, Editable t, KeyEvent e) {
    return a.onKeyOther(v, t, e);
  }

  public void clearMetaKeyState(View v, Editable t, int s) {
    a.clearMetaKeyState(v, t, s);
  }
}

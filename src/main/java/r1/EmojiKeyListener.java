/*
 * Behaves exactly like the wrapped KeyListener. The input type and meta-state clearing come from
 * it, and the booleans from onKeyDown, onKeyUp and onKeyOther are its own answers to whether it
 * consumed the event.
 */
package r1;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

// The emoji key listener: hands every call to the listener it wraps.
public class EmojiKeyListener implements KeyListener {
  final KeyListener listener;

  public EmojiKeyListener(KeyListener listener) {
    this.listener = listener;
  }

  public int getInputType() {
    return listener.getInputType();
  }

  public boolean onKeyDown(View v, Editable t, int k, KeyEvent e) {
    return listener.onKeyDown(v, t, k, e);
  }

  public boolean onKeyUp(View v, Editable t, int k, KeyEvent e) {
    return listener.onKeyUp(v, t, k, e);
  }

  public boolean onKeyOther(View v, Editable t, KeyEvent e) {
    return listener.onKeyOther(v, t, e);
  }

  public void clearMetaKeyState(View v, Editable t, int s) {
    listener.clearMetaKeyState(v, t, s);
  }
}

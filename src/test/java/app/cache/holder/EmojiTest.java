/*
 * Checks the adapter built straight from an emoji edit text. Its value is the view's helper, whose
 * watcher registers with the emoji loader and whose key listener wrapping leaves the plain cases
 * untouched.
 */
package app.cache.holder;

import static org.junit.Assert.*;

import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {
  h.EmojiEditText v = new h.EmojiEditText(RuntimeEnvironment.getApplication());
  SwitchableAdapter s = new SwitchableAdapter(v);

  @Test
  public void setRegistered() {
    // The watcher that the helper created points back at this view.
    r1.EmojiTextWatcher w = ((l4.EmojiEditTextHelper) s.value).helper.textWatcher;
    assertSame(v, w.editText);
    p1.EmojiLoader e = p1.EmojiLoader.getInstance();
    e.loadState = 1;
    w.initCallback = new r1.InitCallback() {};
    e.initCallbacks.add(w.initCallback);
    Editable t = v.getText();
    // Registering removes the watcher's init callback from the loader and gives the view a new
    // Editable.
    s.setRegistered(true);
    assertTrue(w.registered);
    assertFalse(e.initCallbacks.contains(w.initCallback));
    assertNotSame(t, v.getText());
    // The same flag again does nothing; unregistering leaves the view alone.
    e.initCallbacks.add(w.initCallback);
    t = v.getText();
    s.setRegistered(true);
    assertTrue(e.initCallbacks.contains(w.initCallback));
    s.setRegistered(false);
    assertFalse(w.registered);
    assertFalse(e.initCallbacks.contains(w.initCallback));
    assertSame(t, v.getText());
  }

  @Test
  public void wrapKeyListener() {
    KeyListener d = DigitsKeyListener.getInstance();
    // Null stays null and a DigitsKeyListener comes back unchanged; only other listeners get
    // wrapped.
    assertNull(s.wrapKeyListener(null));
    assertSame(d, s.wrapKeyListener(d));
    StringBuilder log = new StringBuilder();
    KeyListener w = s.wrapKeyListener(new KeyListener() {
      public int getInputType() {
        return 9;
      }

      public boolean onKeyDown(View v, Editable t, int k, KeyEvent e) {
        return log.append('d') != null;
      }

      public boolean onKeyUp(View v, Editable t, int k, KeyEvent e) {
        return log.append('u') != null;
      }

      public boolean onKeyOther(View v, Editable t, KeyEvent e) {
        return log.append('o') != null;
      }

      public void clearMetaKeyState(View v, Editable t, int st) {
        log.append('c');
      }
    });
    assertTrue(w instanceof r1.EmojiKeyListener);
    // A listener that is already wrapped comes back as is, not wrapped a second time.
    assertSame(w, s.wrapKeyListener(w));
    assertEquals(9, w.getInputType());
    // The non-short-circuit & makes all three calls run, so the log records every forwarded call
    // even if one returned false.
    assertTrue(w.onKeyDown(v, null, 0, null) & w.onKeyUp(v, null, 0, null) & w.onKeyOther(v, null, null));
    w.clearMetaKeyState(v, null, 0);
    // The wrapper forwarded down, up, other and clear, in call order.
    assertEquals("duoc", log.toString());
  }
}

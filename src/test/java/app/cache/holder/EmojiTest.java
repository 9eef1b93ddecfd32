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
  h.a_2 v = new h.a_2(RuntimeEnvironment.getApplication());
  SwitchableAdapter s = new SwitchableAdapter(v);

  @Test
  public void setRegistered() {
    r1.e_2 w = (r1.e_2) ((o.f_2) ((l4.a_2) s.value).Y).Z;
    assertSame(v, w.X);
    p1.f_2 e = p1.f_2.a();
    e.c = 1;
    w.Y = new r1.d_2() {};
    e.b.add(w.Y);
    Editable t = v.getText();
    s.setRegistered(true);
    assertTrue(w.Z);
    assertFalse(e.b.contains(w.Y));
    assertNotSame(t, v.getText());
    // The same flag again does nothing; unregistering leaves the view alone.
    e.b.add(w.Y);
    t = v.getText();
    s.setRegistered(true);
    assertTrue(e.b.contains(w.Y));
    s.setRegistered(false);
    assertFalse(w.Z);
    assertFalse(e.b.contains(w.Y));
    assertSame(t, v.getText());
  }

  @Test
  public void wrapKeyListener() {
    KeyListener d = DigitsKeyListener.getInstance();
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
    assertTrue(w instanceof r1.c);
    assertSame(w, s.wrapKeyListener(w));
    assertEquals(9, w.getInputType());
    assertTrue(w.onKeyDown(v, null, 0, null) & w.onKeyUp(v, null, 0, null) & w.onKeyOther(v, null, null));
    w.clearMetaKeyState(v, null, 0);
    assertEquals("duoc", log.toString());
  }
}

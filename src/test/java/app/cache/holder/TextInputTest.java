package app.cache.holder;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import io.flutter.plugin.editing.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowInputMethodManager;
import sa.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextInputTest.Imm.class)
public class TextInputTest {
  @Implements(InputMethodManager.class)
  public static class Imm extends ShadowInputMethodManager {
    static int n;

    @Implementation
    protected void restartInput(View v) {
      n++;
    }
  }

  k_2 p = new k_2(new View(RuntimeEnvironment.getApplication()));
  SwitchableAdapter s = new SwitchableAdapter(0, p);

  @Test
  public void setTextInputClient() {
    Imm.n = 0;
    f_2 old = p.h;
    old.a(p);
    p.j = "connection";
    t_2 c = new t_2();
    c.j = new a0.h_2();
    c.j.n0 = new w_2("hey", 1, 3);
    s.setTextInputClient(7, c);
    assertEquals(List.of(), old.l);
    assertEquals(List.of(p), p.h.l);
    assertEquals("hey", p.h.toString());
    assertEquals(1, BaseInputConnection.getComposingSpanStart(p.h));
    assertSame(c, p.f);
    assertEquals(j_2.FRAMEWORK_CLIENT, p.e.Z);
    assertNull(p.j);
    // The pending restart runs once on the next selection update.
    s.updateSelection(new w_2("a", -1, -1));
    assertEquals(1, Imm.n);
    assertFalse(p.i);
    c.j = null;
    s.setTextInputClient(8, c);
    assertEquals("", p.h.toString());
  }

  @Test
  public void showKeyboard() {
    Imm.n = 0;
    p.i = true;
    p.j = "connection";
    s.showKeyboard(3, false);
    assertEquals(j_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, p.e.Z);
    assertNull(p.j);
    assertTrue(p.i);
    assertEquals(0, Imm.n);
    s.showKeyboard(4, true);
    assertEquals(j_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, p.e.Z);
    assertFalse(p.i);
    assertEquals(1, Imm.n);
  }

  @Test
  public void updateSelection() {
    Imm.n = 0;
    p.o_3 = new w_2("say hi", 4, 6);
    w_2 same = new w_2("hi", 0, 2);
    s.updateSelection(same);
    assertEquals(0, Imm.n);
    assertSame(same, p.o_3);
    assertEquals("hi", p.h.toString());
    s.updateSelection(new w_2("ho", 0, 2));
    assertEquals(1, Imm.n);
    assertEquals("ho", p.h.toString());
  }

  @Test
  public void updateEditableBounds() {
    s.updateEditableBounds(5, 3, new double[] {2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 10, 20, 0, 1});
    assertEquals(new Rect(10, 20, 20, 26), p.m);
    // Perspective: w = 0.1x + 1 halves x at the far corners.
    s.updateEditableBounds(10, 10, new double[] {1, 0, 0, .1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    assertEquals(new Rect(0, 0, 5, 10), p.m);
  }
}

/*
 * Checks the text input plugin through the adapter and counts input restarts with a shadow
 * InputMethodManager. Client setup, keyboard display and selection updates each decide whether a
 * restart runs now, waits for the next selection update or is skipped, and the counter shows which
 * happened.
 */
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
    /**
     * The counter is static, so each test sets it to zero first.
     */
    static int n;

    @Implementation
    protected void restartInput(View v) {
      n++;
    }
  }

  TextInputPlugin p = new TextInputPlugin(new View(RuntimeEnvironment.getApplication()));
  SwitchableAdapter s = new SwitchableAdapter(0, p);

  @Test
  public void setTextInputClient() {
    Imm.n = 0;
    ListenableEditingState old = p.editable;
    old.addListener(p);
    p.lastInputConnection = "connection";
    TextInputConfiguration c = new TextInputConfiguration();
    c.autofill = new a0.Autofill();
    c.autofill.editState = new TextEditState("hey", 1, 3);
    // Switching clients moves the plugin from the old editable to a fresh one seeded from the
    // autofill state.
    s.setTextInputClient(7, c);
    assertEquals(List.of(), old.listeners);
    assertEquals(List.of(p), p.editable.listeners);
    assertEquals("hey", p.editable.toString());
    // The autofill state's composing start, 1, becomes the new editable's span start.
    assertEquals(1, BaseInputConnection.getComposingSpanStart(p.editable));
    assertSame(c, p.configuration);
    assertEquals(InputTargetType.FRAMEWORK_CLIENT, p.inputTarget.type);
    assertNull(p.lastInputConnection);
    // The pending restart runs once on the next selection update.
    s.updateSelection(new TextEditState("a", -1, -1));
    assertEquals(1, Imm.n);
    assertFalse(p.restartPending);
    c.autofill = null;
    // Without autofill, the new editable starts empty.
    s.setTextInputClient(8, c);
    assertEquals("", p.editable.toString());
  }

  @Test
  public void showKeyboard() {
    Imm.n = 0;
    p.restartPending = true;
    p.lastInputConnection = "connection";
    // A platform view on a physical display clears the connection but leaves the pending restart
    // unrun.
    s.showKeyboard(3, false);
    assertEquals(InputTargetType.PHYSICAL_DISPLAY_PLATFORM_VIEW, p.inputTarget.type);
    assertNull(p.lastInputConnection);
    assertTrue(p.restartPending);
    assertEquals(0, Imm.n);
    // On a virtual display, the pending restart runs at once and is cleared.
    s.showKeyboard(4, true);
    assertEquals(InputTargetType.VIRTUAL_DISPLAY_PLATFORM_VIEW, p.inputTarget.type);
    assertFalse(p.restartPending);
    assertEquals(1, Imm.n);
  }

  @Test
  public void updateSelection() {
    Imm.n = 0;
    p.lastState = new TextEditState("say hi", 4, 6);
    TextEditState same = new TextEditState("hi", 0, 2);
    // The old composing text "say hi"[4, 6] is "hi", equal to the new "hi"[0, 2], so no restart
    // runs; "ho" differs and triggers one.
    s.updateSelection(same);
    assertEquals(0, Imm.n);
    assertSame(same, p.lastState);
    assertEquals("hi", p.editable.toString());
    s.updateSelection(new TextEditState("ho", 0, 2));
    assertEquals(1, Imm.n);
    assertEquals("ho", p.editable.toString());
  }

  @Test
  public void updateEditableBounds() {
    s.updateEditableBounds(5, 3, new double[] {2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 10, 20, 0, 1});
    // The matrix is stored column by column: the 2s scale x and y, and indices 12 and 13 translate
    // by 10 and 20, so a 5 by 3 area maps to x 10..20 and y 20..26.
    assertEquals(new Rect(10, 20, 20, 26), p.editableBounds);
    // Perspective: w = 0.1x + 1 halves x at the far corners.
    s.updateEditableBounds(10, 10, new double[] {1, 0, 0, .1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    // Corner (10, 0) gets w = 2 and lands at x 5, while corner (0, 10) keeps w = 1 and y 10, which
    // gives 0..5 by 0..10.
    assertEquals(new Rect(0, 0, 5, 10), p.editableBounds);
  }
}

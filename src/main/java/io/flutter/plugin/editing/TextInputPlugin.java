/*
 * Holds one text input client's state for a view: its input target, configuration, editable text,
 * and the last input connection and bounds. The constructor fetches the InputMethodManager from
 * the view's context and starts with an empty editable. clearClient drops the per-client fields,
 * while editable, restartPending and lastState stay as they are.
 */
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import b3.InputTarget;
import sa.TextEditState;
import sa.TextInputConfiguration;

// The text input plugin: the client's input target, configuration and editable state, a pending
// restart, the last input connection, the editable's bounds and the last framework state.
public class TextInputPlugin {
  public final View view;
  public final InputMethodManager inputMethodManager;
  public InputTarget inputTarget;
  public TextInputConfiguration configuration;
  public ListenableEditingState editable;
  public boolean restartPending, p;
  public Object lastInputConnection;
  public Rect editableBounds;
  public TextEditState lastState;

  public TextInputPlugin(View view) {
    this.view = view;
    inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    editable = new ListenableEditingState(null, view);
  }

  // Ends the current client.
  public void clearClient() {
    inputTarget = null;
    configuration = null;
    lastInputConnection = null;
    editableBounds = null;
    p = false;
  }

  /**
   * Only stores the configuration; nothing is sent to the input method here.
   */
  public void applyConfiguration(TextInputConfiguration configuration) {
    this.configuration = configuration;
  }
}

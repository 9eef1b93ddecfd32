/*
 * Holds a client's text as a SpannableStringBuilder and keeps a BaseInputConnection whose editable
 * is this same object, so composing-region calls made through that connection mark spans on this
 * text. setEditingState replaces the whole text and then sets or clears the composing region. The
 * listener list is only added to and removed from here.
 */
package io.flutter.plugin.editing;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import java.util.ArrayList;
import sa.TextEditState;

// The editable state of a client, with the plugins listening to it.
public class ListenableEditingState extends SpannableStringBuilder {
  public final ArrayList<TextInputPlugin> listeners = new ArrayList<>();
  final BaseInputConnection inputConnection;

  public ListenableEditingState(TextEditState state, View view) {
    inputConnection = new BaseInputConnection(view, true) {
      @Override
      public Editable getEditable() {
        return ListenableEditingState.this;
      }
    };
    // The connection is built before this call because setEditingState works through it. A null
    // state leaves the text empty.
    if (state != null) setEditingState(state);
  }

  public void addListener(TextInputPlugin listener) {
    listeners.add(listener);
  }

  public void removeListener(TextInputPlugin listener) {
    listeners.remove(listener);
  }

  public void setEditingState(TextEditState state) {
    replace(0, length(), state.text);
    // The text is replaced first, so the region's indexes refer to the new text. A region counts
    // only when it starts at 0 or later and is non-empty: start 2 and end 5 mark characters 2 to
    // 4. Start -1, or start equal to end, clears any old composing spans.
    if (state.composingStart >= 0 && state.composingStart < state.composingEnd) {
      inputConnection.setComposingRegion(state.composingStart, state.composingEnd);
    } else {
      BaseInputConnection.removeComposingSpans(this);
    }
  }
}

/*
 * Holds an edit text together with its init callback and a registration flag, and offers a static
 * hook that reprocesses a view's text once loading reports state 1. Any other state leaves the
 * text untouched.
 */
package r1;

import android.widget.EditText;

// The emoji text watcher: the view, its init callback and whether it is registered.
public class EmojiTextWatcher {
  public final EditText editText;
  public InitCallback initCallback;
  public boolean registered;

  public EmojiTextWatcher(EditText editText) {
    this.editText = editText;
  }

  // Once loaded (1), the view's text is set again so that its emoji processing runs over it.
  public static void processTextOnLoad(EditText editText, int loadState) {
    if (loadState == 1) editText.setText(editText.getText());
  }
}

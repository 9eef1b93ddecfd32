/*
 * Creates and keeps an r1.EmojiTextWatcher for the edit text it is given.
 */
package o;

import android.widget.EditText;

// The inner emoji helper and its text watcher.
public class EmojiHelper {
  public final r1.EmojiTextWatcher textWatcher;

  public EmojiHelper(EditText editText) {
    textWatcher = new r1.EmojiTextWatcher(editText);
  }
}

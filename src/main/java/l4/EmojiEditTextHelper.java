/*
 * Creates and keeps an o.EmojiHelper bound to the given edit text.
 */
package l4;

// The emoji helper of an edit textand its inner helper.
public class EmojiEditTextHelper {
  public final o.EmojiHelper helper;

  public EmojiEditTextHelper(h.EmojiEditText editText) {
    helper = new o.EmojiHelper(editText);
  }
}

/*
 * A plain EditText subclass that takes only a Context and adds no behaviour of its own.
 */
package h;

import android.content.Context;
import android.widget.EditText;

// The edit text that the emoji helper serves.
public class EmojiEditText extends EditText {
  public EmojiEditText(Context context) {
    super(context);
  }
}

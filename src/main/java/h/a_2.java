package h;

import android.content.Context;
import android.widget.EditText;

// The edit text that the emoji helper serves.
public class a_2 extends EditText {
  public a_2(Context c) {
    super(c);
  }
}

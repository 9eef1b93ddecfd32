package io.flutter.plugin.editing;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import java.util.ArrayList;
import sa.w_2;

// The editable state of a client, with the plugins listening to it.
public class f_2 extends SpannableStringBuilder {
  public final ArrayList<k_2> l = new ArrayList<>();
  final BaseInputConnection c;

  public f_2(w_2 s, View v) {
    c = new BaseInputConnection(v, true) {
      @Override
      public Editable getEditable() {
        return f_2.this;
      }
    };
    if (s != null) f(s);
  }

  public void a(k_2 x) {
    l.add(x);
  }

  public void e(k_2 x) {
    l.remove(x);
  }

  public void f(w_2 s) {
    replace(0, length(), s.a);
    if (s.d >= 0 && s.d < s.e) c.setComposingRegion(s.d, s.e);
    else BaseInputConnection.removeComposingSpans(this);
  }
}

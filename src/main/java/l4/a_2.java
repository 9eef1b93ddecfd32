package l4;

// The emoji helper of an edit text: Y its inner helper.
public class a_2 {
  public final Object Y;

  public a_2(h.a_2 v) {
    Y = new o.f_2(v);
  }
}

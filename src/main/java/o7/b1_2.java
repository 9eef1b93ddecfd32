package o7;

// A fixed list: n0 items.
public class b1_2 {
  final Object[] items;
  public final int n0;

  public b1_2(Object... items) {
    this.items = items;
    n0 = items.length;
  }

  public Object get(int i) {
    return items[i];
  }
}

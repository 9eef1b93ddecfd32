package d7;

public class d3_2 {
  public static <T> T e(T o, String msg) {
    if (o == null) throw new NullPointerException(msg);
    return o;
  }
}

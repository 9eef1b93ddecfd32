package a0;

public class e_2 {
  public static void v(String msg) {
    throw new NullPointerException(msg);
  }
}

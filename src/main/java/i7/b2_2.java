package i7;

public class b2_2 {
  public static y1_2 e(char c) {
    for (y1_2 t : y1_2.values()) if (t.c == c) return t;
    return y1_2.UNINITIALIZED;
  }
}

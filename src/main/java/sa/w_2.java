package sa;

// An editing state: a the text, d and e the composing start and end (-1 for none).
public class w_2 {
  public final String a;
  public final int d, e;

  public w_2(String a, int d, int e) {
    this.a = a;
    this.d = d;
    this.e = e;
  }
}

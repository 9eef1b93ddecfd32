package b3;

// An input target: X its id, Y a kind, Z the client kind.
public class i_2 {
  public final int X, Y;
  public final Object Z;

  public i_2(int x, int y, Object z) {
    X = x;
    Y = y;
    Z = z;
  }
}

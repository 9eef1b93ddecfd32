package a0;

// Widens bounds Z (minX, maxX, minY, maxY) by a point under Y, a 4x4 column-major transform.
public class j_2 {
  public boolean X;
  public double[] Y, Z;

  public void f(double x, double y) {
    double[] m = Y;
    double w = X ? 1 : m[3] * x + m[7] * y + m[15];
    double tx = (m[0] * x + m[4] * y + m[12]) / w, ty = (m[1] * x + m[5] * y + m[13]) / w;
    Z[0] = Math.min(Z[0], tx);
    Z[1] = Math.max(Z[1], tx);
    Z[2] = Math.min(Z[2], ty);
    Z[3] = Math.max(Z[3], ty);
  }
}

/*
 * Maps points through a matrix and grows one shared bounds array, so repeated addPoint calls give
 * the box around every transformed point.
 */
package a0;

// Widens bounds (minX, maxX, minY, maxY) by a point under transform, a 4x4 column-major matrix.
public class BoundsUpdater {
  public boolean isAffine;
  public double[] transform, bounds;

  public void addPoint(double x, double y) {
    double[] m = transform;
    // Dividing by w gives the perspective projection; with the identity matrix w is 1, and bounds
    // must start seeded so the first point wins.
    double w = isAffine ? 1 : m[3] * x + m[7] * y + m[15];
    double tx = (m[0] * x + m[4] * y + m[12]) / w, ty = (m[1] * x + m[5] * y + m[13]) / w;
    bounds[0] = Math.min(bounds[0], tx);
    bounds[1] = Math.max(bounds[1], tx);
    bounds[2] = Math.min(bounds[2], ty);
    bounds[3] = Math.max(bounds[3], ty);
  }
}

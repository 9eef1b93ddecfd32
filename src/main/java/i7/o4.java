package i7;

// Holds the service; d() is its scheduler.
public class o4 {
  public o1_2 v0;

  public n1_2 d() {
    return v0.q0;
  }
}

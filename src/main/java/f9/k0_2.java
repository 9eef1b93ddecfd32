package f9;

public class k0_2 {
  public final t0_2 a;

  public k0_2(t0_2 a) {
    this.a = a;
  }
}

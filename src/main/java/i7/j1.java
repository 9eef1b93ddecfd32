package i7;

public class j1 extends fb.b0_2 {
  public j1(o1_2 service) {
    X = service;
  }
}

package a0;

// An autofill: n0 its editing state.
public class h_2 {
  public Object n0;
}

package fb;

public class b0_2 {
  public Object X;
}

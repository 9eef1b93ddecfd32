package f3;

public class l_2 {
  public long[] e;
}

package l7;

public class p_2 {
  public Object value;

  public void m(Object value) {
    this.value = value;
  }
}

package d1;

public interface a_2 {
  void accept(Object obj);
}

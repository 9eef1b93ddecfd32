package h9;

public interface b_2 {
  Object get();
}

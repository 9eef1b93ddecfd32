package h9;

public interface d_2 {
  Object get();
}

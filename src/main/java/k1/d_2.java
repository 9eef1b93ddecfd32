package k1;

public interface d_2 {
  Object resolve(c range);
}

package xb;

public interface l_2 {
  Object a(k1.c range);
}

package sa;

public interface o_2 {
  void d(Object result);

  void a(String code, String message, Object details);
}

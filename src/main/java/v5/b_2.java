package v5;

// An observer.
public interface b_2 {
  void forward(Object obj);

  void onError(Throwable throwable);

  void onComplete();
}

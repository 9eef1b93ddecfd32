package sa;

// A text input configuration: j its autofill.
public class t_2 {
  public a0.h_2 j;
}

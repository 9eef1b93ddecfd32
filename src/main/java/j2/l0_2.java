package j2;

// An audio renderer; S1 dispatches its events.
public class l0_2 {
  public d3.g0_2 S1;
}

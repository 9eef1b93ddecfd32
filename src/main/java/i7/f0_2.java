package i7;

// A config parameter: its name and default.
public class f0_2 {
  public static final f0_2 i0 = new f0_2("deep_link_session_length_ms", 30 * 60 * 1000L);
  public final String name;
  public final long dflt;

  public f0_2(String name, long dflt) {
    this.name = name;
    this.dflt = dflt;
  }
}

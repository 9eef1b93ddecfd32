package x7;

import java.util.Set;
import o7.b1_2;

// What connectors may not log: origins, event names, param keys.
public class a_2 {
  public static final Set<String> c = Set.of("auto");
  public static final Set<String> b = Set.of("_s", "_e", "_f");
  public static final b1_2 d = new b1_2("_o", "_r", "_dbg");
}

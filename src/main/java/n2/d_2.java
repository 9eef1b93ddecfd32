package n2;

import java.util.LinkedHashMap;

public class d_2 extends LinkedHashMap {
  public d_2(int capacity, float loadFactor, boolean accessOrder) {
    super(capacity, loadFactor, accessOrder);
  }
}

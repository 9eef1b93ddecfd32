package w7;

import app.cache.holder.SwitchableAdapter;

public class b_2 implements a_2 {
  public SwitchableAdapter a;
}

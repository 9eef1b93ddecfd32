package i7;

import android.util.Log;
import java.util.Arrays;

// A log sink at one level: "title" or "title: [args]".
public class t0_2 {
  final int level;
  final String tag;

  public t0_2(int level, String tag) {
    this.level = level;
    this.tag = tag;
  }

  void log(String msg, Object... args) {
    Log.println(level, tag, args.length == 0 ? msg : msg + ": " + Arrays.toString(args));
  }

  public void a(String msg) {
    log(msg);
  }

  public void b(Object arg, String msg) {
    log(msg, arg);
  }

  public void c(String msg, Object a, Object b) {
    log(msg, a, b);
  }

  public void d(String msg, Object a, Object b, Object c) {
    log(msg, a, b, c);
  }
}

/*
 * Writes messages to logcat at a fixed priority and tag, appending any arguments after a colon.
 */
package i7;

import android.util.Log;
import java.util.Arrays;

// A log sink at one level: "title" or "title: [args]".
public class LogSink {
  final int level;
  final String tag;

  public LogSink(int level, String tag) {
    this.level = level;
    this.tag = tag;
  }

  void print(String msg, Object... args) {
    // log("x", 1, 2) prints "x: [1, 2]". log(5, "y") passes the argument first but prints "y:
    // [5]".
    Log.println(level, tag, args.length == 0 ? msg : msg + ": " + Arrays.toString(args));
  }

  public void log(String msg) {
    print(msg);
  }

  public void log(Object arg, String msg) {
    print(msg, arg);
  }

  public void log(String msg, Object a, Object b) {
    print(msg, a, b);
  }

  public void log(String msg, Object a, Object b, Object c) {
    print(msg, a, b, c);
  }
}

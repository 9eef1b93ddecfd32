package p1;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// The shared emoji instance: b its init callbacks, c its load state (0 loading, 1 loaded), a their lock.
public class f_2 {
  static final f_2 I = new f_2();
  public final ReentrantReadWriteLock a = new ReentrantReadWriteLock();
  public final Set<r1.d_2> b = new HashSet<>();
  public int c;

  public static f_2 a() {
    return I;
  }

  public int b() {
    a.readLock().lock();
    try {
      return c;
    } finally {
      a.readLock().unlock();
    }
  }
}

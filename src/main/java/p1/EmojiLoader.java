/*
 * One shared instance holds the init callbacks and the load state together with a read-write lock.
 * getLoadState reads the state under the read lock, so many readers may proceed at once, and none
 * reads while a writer holds the write lock.
 */
package p1;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// The shared emoji instance: its init callbacks and load state (0 loading, 1 loaded)
// under one lock.
public class EmojiLoader {
  static final EmojiLoader INSTANCE = new EmojiLoader();
  public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  public final Set<r1.InitCallback> initCallbacks = new HashSet<>();
  public int loadState;

  public static EmojiLoader getInstance() {
    return INSTANCE;
  }

  public int getLoadState() {
    lock.readLock().lock();
    try {
      return loadState;
    } finally {
      lock.readLock().unlock();
    }
  }
}

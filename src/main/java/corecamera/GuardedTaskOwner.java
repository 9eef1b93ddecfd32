/*
 * Pairs a thread checker with a guarded state; both references are fixed at construction.
 */
package corecamera;

import playback.GuardedState;
import playback.ThreadChecker;

public class GuardedTaskOwner {
  public final ThreadChecker threadChecker;
  public final GuardedState guardedState;
  public GuardedTaskOwner(ThreadChecker checker, GuardedState state) {
    threadChecker = checker;
    guardedState = state;
  }
}

/*
 * An immutable holder of one Scheduler, fixed at construction.
 */
package f9;

public class SchedulerHolder {
  public final Scheduler scheduler;

  public SchedulerHolder(Scheduler scheduler) {
    this.scheduler = scheduler;
  }
}

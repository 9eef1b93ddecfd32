/*
 * A mutable holder for one timeline, which can be replaced at any time.
 */
package app.task;

import media.Timeline;

public class MediaSourceHolder {
  public Timeline timeline;
}

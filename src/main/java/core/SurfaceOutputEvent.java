/*
 * Wraps one SurfaceOutput in an event object whose field is fixed once constructed.
 */
package core;

import processing.SurfaceOutput;

public class SurfaceOutputEvent {
  public final SurfaceOutput output;
  public SurfaceOutputEvent(SurfaceOutput output) { this.output = output; }
}

/*
 * Consumer for an output surface event that removes that output from its owner's set of output
 * surfaces. The owner is either a SurfaceProcessorImpl or a DualSurfaceProcessor, and any other
 * type fails the cast with ClassCastException. The kind argument is not stored.
 */
package surfacecallbacks;

import consumers.OutputConsumer;
import core.SurfaceOutputEvent;
import dualsurface.DualSurfaceProcessor;
import processing.SurfaceOutput;
import processing.SurfaceProcessorImpl;

public class OutputSurfaceListener implements OutputConsumer {
  final Object owner;
  final SurfaceOutput output;
  public OutputSurfaceListener(int kind, Object owner, SurfaceOutput output) {
    this.owner = owner;
    this.output = output;
  }
  // The output is closing: its owner (a processor or a dual one) forgets it.
  public void accept(SurfaceOutputEvent e) {
    (owner instanceof SurfaceProcessorImpl p ? p.outputSurfaces : ((DualSurfaceProcessor) owner).outputSurfaces).remove(output);
  }
}

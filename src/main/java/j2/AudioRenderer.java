/*
 * Holds the renderer's event dispatcher in one public, reassignable field.
 */
package j2;

// An audio renderer and the dispatcher of its events.
public class AudioRenderer {
  public d3.AudioEventDispatcher eventDispatcher;
}

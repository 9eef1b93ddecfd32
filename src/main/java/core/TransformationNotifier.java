/*
 * A Runnable that delivers one transformation info to one listener, so the call can be handed to
 * an executor and run later.
 */
package core;

import shared.TransformationListener;

public class TransformationNotifier implements Runnable {
  TransformationListener listener;
  TransformationInfo info;
  public TransformationNotifier(TransformationListener listener, TransformationInfo info, int kind) {
    this.listener = listener;
    this.info = info;
  }
  public void run() { listener.onTransformationInfo(info); }
}

/*
 * Pairs the messenger used for channel traffic with the instance manager that the codecs need.
 */
package corecamera;

import messaging.BinaryMessenger;
import messaging.MessageCodec;
import webview.InstanceManager;

public class ApiRegistrar {
  public final BinaryMessenger binaryMessenger;
  public final InstanceManager instanceManager;

  public ApiRegistrar(BinaryMessenger binaryMessenger, InstanceManager instanceManager) {
    this.binaryMessenger = binaryMessenger;
    this.instanceManager = instanceManager;
  }

  /**
   * Returns a new codec on each call, all sharing the same instance manager.
   */
  public MessageCodec getCodec() { return new MessageCodec(instanceManager); }
}

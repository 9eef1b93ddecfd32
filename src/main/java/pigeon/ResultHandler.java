/*
 * A callback that receives one PigeonResult per call of handleResult.
 */
package pigeon;

import results.PigeonResult;

public interface ResultHandler {
  void handleResult(PigeonResult result);
}

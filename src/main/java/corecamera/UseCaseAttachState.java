/*
 * Maps use-case keys to their attach info and keeps insertion order for iteration.
 */
package corecamera;

import java.util.LinkedHashMap;

public class UseCaseAttachState {
  public final LinkedHashMap<String, UseCaseAttachInfo> attachInfoMap = new LinkedHashMap<>();
}

/*
 * Names the platform routing-change callback and adds no methods of its own.
 */
package audio;

import android.media.AudioRouting;

public interface RoutingListener extends AudioRouting.OnRoutingChangedListener {}

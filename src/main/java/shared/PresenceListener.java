/*
 * Marker interface with no methods; an implementation only has to exist, for example to be set on
 * a presence source.
 */
package shared;

public interface PresenceListener {}

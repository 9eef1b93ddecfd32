/*
 * Empty value class; without an equals override, two instances compare by identity.
 */
package x8;

public class ConfigValue {}

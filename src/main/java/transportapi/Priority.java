/*
 * Priority levels carried by a transport context; their ordinal order is DEFAULT, VERY_LOW,
 * HIGHEST.
 */
package transportapi;

public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

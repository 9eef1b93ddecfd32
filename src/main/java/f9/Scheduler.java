/*
 * An empty class with no state or behaviour of its own.
 */
package f9;

public class Scheduler {}

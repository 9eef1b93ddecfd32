/*
 * An empty value type whose instances carry no data beyond identity.
 */
package core;

public class TransformationInfo {}

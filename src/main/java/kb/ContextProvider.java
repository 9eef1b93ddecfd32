/*
 * Supplies an Object on demand through one argument-free get method.
 */
package kb;

public interface ContextProvider {
  Object get();
}

/*
 * An immutable username and password pair, both fixed at construction.
 */
package auth;

public final class Credentials {
  public final String username, password;

  public Credentials(String username, String password) {
    this.username = username;
    this.password = password;
  }
}

/*
 * An IOException for malformed input. Its constructor is package-private, so other packages build
 * it with create.
 */
package media;

import java.io.IOException;

public class ParserException extends IOException {
  ParserException(String message, Throwable cause) {
    super(message, cause);
  }

  public static ParserException create(String message, Throwable cause) {
    return new ParserException(message, cause);
  }
}

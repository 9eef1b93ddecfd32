/*
 * Holds a parsed authentication challenge and builds from it the Authorization header value for
 * each request. Basic sends the Base64 of user:password. Digest, sent without qop, hashes user,
 * realm and password, then method and URI, and combines both hashes with the nonce.
 */
package rtsp;

import android.net.Uri;
import auth.Credentials;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import static java.nio.charset.StandardCharsets.UTF_8;

// A WWW-Authenticate challenge: scheme 1 Basic, 2 Digest (RFC 2617).
public final class AuthInfo {
  public final int scheme;
  public final String realm, nonce, opaque;

  public AuthInfo(int scheme, String realm, String nonce, String opaque) {
    this.scheme = scheme;
    this.realm = realm;
    this.nonce = nonce;
    this.opaque = opaque;
  }

  // The Authorization header value for a request.
  public String header(Credentials c, int method, Uri uri) {
    String user = c.username;
    // For user "a" and password "b" the value is "Basic YTpi".
    if (scheme == 1) return "Basic " + Base64.getEncoder().encodeToString((user + ":" + c.password).getBytes(UTF_8));
    String ha1 = md5(user + ":" + realm + ":" + c.password);
    String ha2 = md5(RtspMessageUtil.toMethodString(method) + ":" + uri);
    // The response is md5 of ha1, nonce and ha2 joined by colons, and the URI hashed in ha2 is the
    // same one written to the uri field. Opaque is echoed only when the challenge had one.
    return String.format("Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
        user, realm, nonce, uri, md5(ha1 + ":" + nonce + ":" + ha2))
        + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
  }

  static String md5(String s) {
    try {
      // BigInteger drops leading zeros, so %032x pads the digest back to 32 lowercase hex digits.
      return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}

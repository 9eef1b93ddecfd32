/*
 * Encodes values to a tagged binary form and back; instances outside the basic types travel as
 * their identifiers from the InstanceManager. encodeMessage writes through a DataOutputStream into
 * memory and wraps the bytes. decodeMessage reads from the buffer's current position and recurses
 * for list items, so nested lists consume the same buffer in order. Both sides are big-endian:
 * DataOutputStream writes that way and a wrapped ByteBuffer reads that way by default.
 */
package messaging;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import webview.InstanceManager;

import static java.nio.charset.StandardCharsets.UTF_8;

// Each value is a tag byte and its data: 0 null, 1 string, 2 long, 3 double, 4 list, 5 an
// instance as its identifier in the instance manager.
public class MessageCodec {
  public final InstanceManager instances;

  public MessageCodec(InstanceManager instances) { this.instances = instances; }

  public ByteBuffer encodeMessage(Object v) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {
      write(new DataOutputStream(bytes), v);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return ByteBuffer.wrap(bytes.toByteArray());
  }

  /**
   * Double is tested before Number because Double is itself a Number. Any other Number, such as
   * Integer 7, goes out as the long 7 and comes back as a Long.
   */
  void write(DataOutputStream o, Object v) throws IOException {
    if (v == null) o.write(0);
    else if (v instanceof String) {
      // The length prefix counts UTF-8 bytes, not chars: "é" is written as tag 1, then length 2,
      // then its two bytes.
      byte[] s = ((String) v).getBytes(UTF_8);
      o.write(1);
      o.writeInt(s.length);
      o.write(s);
    } else if (v instanceof Double) {
      o.write(3);
      o.writeDouble((Double) v);
    } else if (v instanceof Number) {
      o.write(2);
      o.writeLong(((Number) v).longValue());
    } else if (v instanceof List) {
      o.write(4);
      o.writeInt(((List<?>) v).size());
      for (Object x : (List<?>) v) write(o, x);
    } else {
      o.write(5);
      o.writeLong(instances.getIdentifier(v));
    }
  }

  public Object decodeMessage(ByteBuffer b) {
    switch (b.get()) {
      case 0: return null;
      case 1:
        byte[] s = new byte[b.getInt()];
        b.get(s);
        return new String(s, UTF_8);
      case 2: return b.getLong();
      case 3: return b.getDouble();
      case 4:
        List<Object> l = new ArrayList<>();
        for (int n = b.getInt(); n > 0; n--) l.add(decodeMessage(b));
        return l;
      // Any tag other than 0 to 4 is read as an 8-byte identifier and looked up in the instance
      // manager.
      default: return instances.getInstance(b.getLong());
    }
  }
}

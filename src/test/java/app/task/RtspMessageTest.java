/*
 * Tests task 29, which feeds one received RTSP message, given as lines, to an RtspClient through a
 * ValueHolder; the client writes any follow-up message to a byte stream. Requests go out through
 * the client's MessageHelper, and reply answers the last one by reusing its CSeq. The error
 * listener logs messages and keeps the last exception, and the play listener logs the start
 * position and one string per RTP-Info entry. Each test then checks the written text, the log, or
 * client fields such as state, sessionId and the session timeout.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import camera2.ValueHolder;
import immutables.FixedList;
import immutables.FixedMap;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rtsp.MessageSender;
import rtsp.RtpInfoParser;
import rtsp.RtspClient;
import rtsp.TransportException;
import rtspmessages.MessageHelper;

@RunWith(RobolectricTestRunner.class)
public class RtspMessageTest {
  final ByteArrayOutputStream out = new ByteArrayOutputStream();
  final List<Object> log = new ArrayList<>();
  Throwable error;
  /**
   * The Uri carries credentials, which written request lines leave out but which authorization and
   * relative RTP-Info urls use.
   */
  final RtspClient c = new RtspClient(Uri.parse("rtsp://u:p@h/s"), "UA", new MessageSender(out),
      (m, e) -> { log.add(m); error = e; },
      (ms, timings) -> {
        log.add(ms);
        for (Object o : timings) {
          RtpInfoParser t = (RtpInfoParser) o;
          log.add(t.uri + " " + t.sequenceNumber + " " + t.rtpTimestamp);
        }
      });

  // Sends a request with extra headers given as name, value, ...
  void send(int method, Object... kv) {
    MessageHelper h = c.messageHelper;
    // kv alternates header names and values, so kv.length / 2 is the number of extra headers.
    h.sendRequest(h.buildRequest(method, c.sessionId, FixedMap.create(kv.length / 2, kv, null), c.uri));
  }

  // Runs one message and returns what the client wrote.
  String run(String... lines) {
    out.reset();
    // out is reset first, so the result holds only what this one message made the client write; an
    // empty string means nothing was sent.
    new TaskRunnable(29, new ValueHolder(0, null, c), FixedList.copyOf(Arrays.asList(lines))).run();
    return out.toString();
  }

  // Answers the last request.
  String reply(int status, String... rest) {
    // The helper's value is the next CSeq to use, so value - 1 is the CSeq of the request just
    // sent.
    List<String> l = new ArrayList<>(List.of("RTSP/1.0 " + status + " X", "CSeq: " + (c.messageHelper.value - 1)));
    l.addAll(Arrays.asList(rest));
    // A blank line ends the headers, and it is added only when the caller has not already given
    // one to start a body.
    if (!l.contains("")) l.add("");
    return run(l.toArray(new String[0]));
  }

  @Test
  public void options() {
    send(4);
    // A Public list without DESCRIBE stops the client with an error message and nothing written.
    assertEquals("", reply(200, "Public: OPTIONS, SETUP"));
    assertEquals(List.of("DESCRIBE not supported."), log);
    send(4);
    // A reply whose CSeq (9) matches no pending request is ignored; the pending request is still
    // answered next, and the lowercase header name is still read.
    assertEquals("", run("RTSP/1.0 200 OK", "CSeq: 9", ""));
    assertEquals("DESCRIBE rtsp://h/s RTSP/1.0\r\nCSeq: 2\r\nUser-Agent: UA\r\nAccept: application/sdp\r\n\r\n",
        reply(200, "public: DESCRIBE, SETUP, X-OWN"));
    // CSeq 1 belongs to an already answered request, so this late reply writes nothing.
    assertEquals("", run("RTSP/1.0 200 OK", "CSeq: 1", ""));
  }

  @Test
  public void describeThenSetup() {
    send(2);
    // Session-level control "*" and the first media's trackID=1 are resolved against Content-Base,
    // so the first SETUP goes to trackID=1 on interleaved channels 0-1.
    assertEquals("SETUP rtsp://h/s/trackID=1 RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: UA\r\n"
        + "Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n\r\n", reply(200, "Content-Base: rtsp://h/s/", "",
        "v=0", "a=control:*", "m=video 0 RTP/AVP 96", "a=control:trackID=1", "m=audio 0 RTP/AVP 97"));
    // The second media has no control line, so its SETUP uses the Content-Base itself, with the
    // next channel pair 2-3; timeout=30 becomes 30_000 ms, and the session id from the reply is
    // carried in the request.
    String w = reply(200, "Session: abc;timeout=30", "Transport: RTP/AVP/TCP;interleaved=0-1");
    assertEquals(List.of("abc", 30_000L, 1), List.of(c.sessionId, c.sessionTimeoutMs, c.state));
    assertTrue(w, w.startsWith("SETUP rtsp://h/s/ RTSP/1.0\r\nCSeq: 2\r\nUser-Agent: UA\r\nSession: abc\r\n"
        + "Transport: RTP/AVP/TCP;unicast;interleaved=2-3\r\n"));
  }

  @Test
  public void play() {
    c.state = 1;
    send(6);
    // The absolute url is kept, the relative trackID=2 resolves against the client Uri with its
    // credentials, a missing rtptime gives -1, and npt=1.5 becomes 1500 ms.
    reply(200, "Range: npt=1.5-", "RTP-Info: url=rtsp://h/s/trackID=1;seq=5;rtptime=9, url=trackID=2;seq=6");
    assertEquals(List.of(1500L, "rtsp://h/s/trackID=1 5 9", "rtsp://u:p@h/trackID=2 6 -1"), log);
    assertEquals(2, c.state);
    // Thirty idle seconds after PLAY, the client has written an OPTIONS request, and the 200 reply
    // to it writes nothing more.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    assertTrue(out.toString().startsWith("OPTIONS rtsp://h/s RTSP/1.0\r\nCSeq: 1\r\n"));
    assertEquals("", reply(200, "Public: PLAY"));
  }

  @Test
  public void pause() {
    send(5);
    // A PAUSE reply with no pending seek writes nothing; with 2_500_000 us pending, a PLAY follows
    // from npt=2.500.
    assertEquals("", reply(200));
    c.pendingSeekPositionUs = 2_500_000;
    send(5);
    assertTrue(reply(200).startsWith("PLAY rtsp://h/s RTSP/1.0\r\nCSeq: 2\r\nUser-Agent: UA\r\nRange: npt=2.500-\r\n"));
  }

  @Test
  public void redirect() {
    send(2);
    // A 301 without Location is logged as an error; a 302 with one re-sends DESCRIBE to the new
    // Uri and takes its credentials.
    assertEquals("", reply(301));
    assertEquals(List.of("Redirection without new location."), log);
    send(2);
    assertEquals("DESCRIBE rtsp://h2/t RTSP/1.0\r\nCSeq: 2\r\nUser-Agent: UA\r\nAccept: application/sdp\r\n\r\n",
        reply(302, "Location: rtsp://x:y@h2/t"));
    assertEquals("x", c.credentials.username);
  }

  @Test
  public void basicAuthorizationRetriesOnce() {
    send(2, "Accept", "application/sdp");
    // The first Basic 401 is retried once, keeping the caller's own headers; a second 401 is
    // logged as method and status, and nothing is written.
    assertEquals("DESCRIBE rtsp://h/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: UA\r\nAuthorization: Basic dTpw\r\n"
        + "Accept: application/sdp\r\n\r\n", reply(401, "WWW-Authenticate: Basic realm=\"r\""));
    assertEquals("", reply(401, "WWW-Authenticate: Basic realm=\"r\""));
    assertEquals(List.of("DESCRIBE 401"), log);
  }

  @Test
  public void digestAuthorization() {
    send(2);
    String w = reply(401, "WWW-Authenticate: Basic realm=\"r\"", "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\", opaque=\"o\"");
    // Given both challenges, Digest is chosen, and the username comes from the client Uri.
    assertTrue(w, w.contains("\r\nAuthorization: Digest username=\"u\", realm=\"r\", nonce=\"n\", uri=\"rtsp://h/s\", "
        + "response=\"607d88858b86ffea4761dc877df0f9a6\", opaque=\"o\"\r\n"));
  }

  @Test
  public void errorStatuses() {
    send(10, "Transport", "RTP/AVP;unicast;client_port=5000-5001");
    reply(461);
    // A 461 to a SETUP using client ports gives TransportException; the same status on an
    // interleaved SETUP, and a 404 to PLAY, give a different exception type, and each is logged as
    // method and status.
    assertTrue(error instanceof TransportException);
    send(10, "Transport", "RTP/AVP/TCP;interleaved=0-1");
    reply(461);
    send(6);
    reply(404);
    assertEquals(List.of("SETUP 461", "SETUP 461", "PLAY 404"), log);
    assertEquals(androidx.datastore.preferences.protobuf.RtspPlaybackException.class, error.getClass());
  }

  @Test
  public void malformedHeaders() {
    c.state = 1;
    send(6);
    reply(200, "Range: smpte=0:10:00-");
    send(10);
    reply(200, "Session: a b", "Transport: x");
    send(10);
    reply(200, "Transport: x");
    send(2);
    reply(401, "WWW-Authenticate: Negotiate x");
    send(2);
    reply(401);
    send(2);
    reply(200, "", "v=0", "bad");
    // The six malformed replies are an smpte Range, a Session with a space, a Transport of x with
    // and without a Session, an unknown challenge scheme, a 401 with no challenge, and bad SDP;
    // each is logged as a ParserException message.
    assertEquals(6, log.size());
    for (Object m : log) assertTrue((String) m, ((String) m).startsWith("media.ParserException"));
    send(6);
    reply(200, "RTP-Info: seq=1");
    // RTP-Info without a url is not an error: PLAY goes on, logging start 0 (no Range) and no
    // timing entry.
    assertEquals(0L, log.get(6));
    assertEquals(7, log.size());
    // A reply without CSeq, or with a CSeq line lacking a colon, throws from run itself instead of
    // going through the error listener.
    assertThrows(NullPointerException.class, () -> run("RTSP/1.0 200 OK", ""));
    assertThrows(IllegalArgumentException.class, () -> run("RTSP/1.0 200 OK", "CSeq 1", ""));
  }

  @Test
  public void serverRequestGets405() {
    c.sessionId = "abc";
    // A request from the server is answered with 405, echoing its CSeq and the current session id;
    // the client's own CSeq counter stays at 8 here and after the OPTIONS below.
    assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: UA\r\nSession: abc\r\n\r\n",
        run("GET_PARAMETER rtsp://h/s RTSP/1.0", "CSeq: 7", ""));
    assertEquals(8, c.messageHelper.value);
    run("OPTIONS * RTSP/1.0", "CSeq: 2", "");
    assertEquals(8, c.messageHelper.value);
  }
}

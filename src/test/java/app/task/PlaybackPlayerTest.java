/*
 * Tests player-side tasks: task 0 applies a PlaybackInfoUpdate to a PlayerImpl, tasks 10 and 11
 * relay renderer events to the player's listeners and its AnalyticsCollector, and task 28 has a
 * FormatEvaluator keep its latest result. The player helper seeds a playlist of two child
 * timelines, adds media source holders and sets how many operation acks are still pending. Every
 * listener event lands in got.
 */
package app.task;

import static org.junit.Assert.*;

import analytics.AnalyticsCollector;
import java.util.ArrayList;
import java.util.List;
import media.Period;
import media.Timeline;
import mediasource.MediaPeriodId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import playback.FormatEvaluator;
import rendering.RendererEventRelay;

@RunWith(RobolectricTestRunner.class)
public class PlaybackPlayerTest {
  final List<Object> got = new ArrayList<>();

  static Timeline child(String uid, long offsetUs) {
    return new Timeline(List.of(new Period(uid, 0, offsetUs)));
  }

  static PlaybackInfo info(Timeline t, long requestedUs) {
    // Every info points at period "b", the second child in each playlist built here, which matches
    // windowIndex 1 in the event assertions.
    return new PlaybackInfo(t, new MediaPeriodId("b", -1), requestedUs, 0);
  }

  /**
   * When the last ack is applied, holders must equal the incoming playlist's child count, or the
   * update throws IllegalStateException (holderCountMismatchThrows).
   */
  PlayerImpl player(int holders, int acks) {
    PlayerImpl p = new PlayerImpl(info(new PlaylistTimeline(child("a", 0), child("b", 0)), 0));
    p.listeners.add(got::add);
    while (holders-- > 0) p.mediaSourceHolders.add(new MediaSourceHolder());
    p.pendingOperationAcks = acks;
    return p;
  }

  static void update(PlayerImpl p, PlaybackInfo i, boolean discontinuity) {
    new TaskRunnable(0, p, new PlaybackInfoUpdate(i, 1, discontinuity, 2)).run();
  }

  @Test
  public void lastAckAppliesInfoAndReportsDiscontinuity() {
    PlayerImpl p = player(2, 2);
    PlaybackInfo old = p.playbackInfo;
    Timeline b = child("b", 500_000);
    PlaybackInfo next = info(new PlaylistTimeline(child("a", 0), b), 2_000_000);
    // With 2 acks pending, this update uses only one: its info, empty timeline included, is
    // dropped, but its discontinuity is kept pending and no event is sent yet.
    update(p, info(new PlaylistTimeline(), 0), true);
    assertSame(old, p.playbackInfo);
    assertTrue(p.pendingDiscontinuity && got.isEmpty());
    update(p, next, false);
    assertSame(next, p.playbackInfo);
    // The applied playlist's children are handed to the holders in order, so holder 1 now has b.
    assertSame(b, p.mediaSourceHolders.get(1).timeline);
    PlaybackEvent e = (PlaybackEvent) got.get(0);
    // Position 2_500_000 is the requested 2_000_000 plus the 500_000 offset of period b; the event
    // comes even though the last update passed false, because the earlier discontinuity was
    // pending.
    assertEquals(List.of(2, 2_500_000L, 1), List.of(e.reason, e.positionUs, e.windowIndex));
  }

  @Test(expected = IllegalStateException.class)
  public void holderCountMismatchThrows() {
    update(player(1, 1), info(new PlaylistTimeline(child("a", 0), child("b", 0)), 0), false);
  }

  @Test
  public void emptyTimelineResetsMaskingWindow() {
    // With one ack pending, the empty update applies at once: it resets the masking window to -1
    // and 0 and, with no discontinuity, sends no event.
    PlayerImpl p = player(2, 1);
    p.maskingWindowIndex = 3;
    p.maskingWindowPositionMs = 9;
    update(p, info(new PlaylistTimeline(), 0), false);
    assertEquals(-1, p.maskingWindowIndex);
    assertEquals(0, p.maskingWindowPositionMs);
    assertTrue(got.isEmpty());
  }

  @Test
  public void rendererEventsReachPlayerListenersAndAnalytics() {
    PlayerImpl p = player(0, 0);
    // got is now registered twice, so one relayed event appearing twice shows that every player
    // listener is reached.
    p.listeners.add(got::add);
    RendererEventRelay relay = new RendererEventRelay(new PlayerListenerAdapter(p));
    PlaybackEvent e = new PlaybackEvent(25, 0, 0, 0);
    new TaskRunnable(10, relay, e).run();
    assertEquals(List.of(e, e), got);
    AnalyticsCollector c = p.analyticsCollector = new AnalyticsCollector();
    MediaPeriodId id = c.periodQueueTracker.readingPeriodId = new MediaPeriodId("r", -1);
    // Task 11 reports DecoderCounters against the period tracker's reading period, so the id set
    // just above is the one that comes back.
    c.listeners.add((time, flag, event) -> got.addAll(List.of(time.mediaPeriodId, flag, event.kind)));
    new TaskRunnable(11, relay, new DecoderCounters()).run();
    assertEquals(List.of(e, e, id, 1013, 17), got);
  }

  @Test
  public void formatEvaluationKeepsLatestResult() {
    FormatEvaluator f = new FormatEvaluator(2_000_000);
    PlaybackItem item = new PlaybackItem(3_000_000, 1_000_000, 500_000);
    new TaskRunnable(28, f, item).run();
    // The same item gives 1 with configuration 2_000_000 and 2 with 100_000, so the result depends
    // on the configuration and each run replaces the one before.
    assertEquals(1, (int) f.latestResult.get());
    f.configuration = 100_000;
    new TaskRunnable(28, f, item).run();
    assertEquals(2, (int) f.latestResult.get());
  }
}

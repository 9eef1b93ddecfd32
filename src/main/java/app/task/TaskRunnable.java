/*
 * Bundles many small deferred actions into a single Runnable. Each instance holds a numeric task
 * id, a target object and an argument, and run() switches on the id, casts both objects to the
 * types that task expects and performs the action. The tasks cover camera surface processing,
 * playback metrics and listeners, audio routing, a web-view message channel, playlist loading and
 * an RTSP client. They share no state of their own, only what their targets hold. Because the id
 * and the objects are chosen separately at construction, a mismatched pair fails only at run time
 * with a ClassCastException.
 */
package app.task;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.ImageWriter;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import androidx.datastore.preferences.protobuf.RtspPlaybackException;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEvent;
import analytics.MetricsReporter;
import analytics.ReplyForwarder;

import audio.AudioCapabilities;
import audio.AudioCapabilitiesReceiver;
import audio.RoutingListener;

import auth.Credentials;

import camera2.Camera2CameraImpl;
import camera2.CaptureResultDispatcher;
import camera2.CaptureResultListener;
import camera2.ValueHolder;

import camera2compat.CameraAccessExceptionCompat;
import camera2compat.CameraManagerCompat;

import collections.ArrayCollection;
import collections.CollectionUtils;
import collections.Lists;

import common.Checks;
import common.SessionHeader;

import consumers.OutputConsumer;

import core.CameraIdentifier;
import core.CameraListException;
import core.SurfaceOutputEvent;
import core.SurfaceRequest;
import core.TransformationInfo;
import core.TransformationNotifier;

import corecamera.ApiRegistrar;
import corecamera.DeferrableSurface;
import corecamera.GuardedTaskOwner;
import corecamera.SessionConfig;
import corecamera.SessionError;
import corecamera.SessionErrorListener;
import corecamera.UseCaseAttachInfo;

import dualsurface.DualRenderer;
import dualsurface.DualSurfaceProcessor;
import dualsurface.SurfaceReleaseCallback;

import executors.GlExecutor;

import futures.Completer;

import glutil.GlUtil;

import headers.HeaderListBuilder;

import immutables.ArrayFixedList;
import immutables.FixedList;
import immutables.FixedListBuilder;
import immutables.FixedMap;
import immutables.FixedMultimap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.ParserException;
import media.Period;
import media.Timeline;

import mediasource.MediaPeriodId;

import mediautil.MediaUtil;

import messaging.BinaryMessenger;
import messaging.MessageCodec;

import observers.ObserverSnapshot;

import pigeon.ResultHandler;

import playback.FormatEvaluator;
import playback.GuardedState;
import playback.ThreadChecker;

import playlist.Playlist;
import playlist.PlaylistLoadTask;
import playlist.PlaylistTrackerHolder;

import playlisttracker.PlaylistBundle;

import processing.GlRenderer;
import processing.SurfaceOutput;
import processing.SurfaceProcessorImpl;
import processing.SurfaceRequestReleaser;

import references.ValueReference;

import rendering.RendererEventRelay;

import replies.EmptyReply;

import reporting.ReportSender;

import results.PigeonResult;

import rtsp.KeepAliveMonitor;
import rtsp.PendingRequest;
import rtsp.RangeTiming;
import rtsp.RtpInfoParser;
import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspMessageUtil;
import rtsp.SessionDescriptionParser;
import rtsp.TransportException;

import rtspmessages.MessageHelper;

import rtspsession.SessionListener;

import shared.Failures;
import shared.MessageHandler;
import shared.PresenceListener;
import shared.TransformationListener;

import sources.AudioSinkHolder;
import sources.CameraPresenceSource;

import surfacecallbacks.OutputSurfaceListener;

import text.TextJoiner;

import transport.TransportContext;
import transport.TransportHolder;
import transport.TransportRuntime;

import transportapi.Priority;

import webview.ChannelError;
import webview.JavaScriptChannel;
import webview.JavaScriptChannelApi;

/**
 * Immutable task record; the meaning of target and argument depends entirely on taskId, and one
 * task can wrap or post another instance.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the action in run(): ids 0 to 28 name one method each, and every other value takes
     * the RTSP message branch.
     */
    public final int taskId;
    public final Object target;
    public final Object argument;
    /**
     * Stores the three values unchecked; a wrong type is detected only by the casts inside run().
     */
    public TaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Creates one of two input surfaces on the GL thread. It picks the primary or secondary
     * external texture by the request's isPrimary flag, wraps it in a SurfaceTexture sized to the
     * requested resolution and hands a Surface over it to the request.
     */
    private final void openPreviewTexture() {
        DualSurfaceProcessor owner = (DualSurfaceProcessor) target;
        SurfaceRequest preview = (SurfaceRequest) argument;

        // The counter is raised before the checks below, so it is already incremented if a check
        // throws.
        owner.inputSurfaceCount++;
        DualRenderer renderer = owner.renderer;
        boolean isBack = preview.isPrimary;
        Size size = preview.resolution;
        // The renderer must be initialized and this must run on its GL thread before any texture
        // id is wrapped.
        GlUtil.checkInitialized(renderer.initialized,true);
        GlUtil.checkGlThread(renderer.glThread);
        int oesTextureId = isBack ? renderer.primaryTextureId : renderer.secondaryTextureId;
        SurfaceTexture surfaceTexture = new SurfaceTexture(oesTextureId);
        // Producer buffers match the request, so a 1920x1080 request yields 1920x1080 frames on
        // the texture.
        surfaceTexture.setDefaultBufferSize(size.getWidth(),size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        // The release callback is given both the texture and the surface, so both can be freed
        // together once the request gives the surface back.
        preview.provideSurface(surface,owner.glExecutor,new SurfaceReleaseCallback(owner,surfaceTexture,surface));
        // Only the secondary texture gets a frame listener on the owner's GL handler; the primary
        // texture is only stored.
        if(isBack) owner.primarySurfaceTexture = surfaceTexture;
        else {
            owner.secondarySurfaceTexture = surfaceTexture;
            surfaceTexture.setOnFrameAvailableListener(owner,owner.glHandler);
        }
    }

    /**
     * Adds a camera output as a render target of the dual renderer and records its surface in
     * outputSurfaces, keyed by the output, for later lookup.
     */
    private final void bindOutputSurface() {
        DualSurfaceProcessor owner = (DualSurfaceProcessor) target;
        SurfaceOutput camera = (SurfaceOutput) argument;
        // The listener is built with kind 2 here, while attachSurfaceOutput builds the same
        // listener type with kind 1 for the single-input processor.
        Surface surface = camera.getSurface(owner.glExecutor,new OutputSurfaceListener(2,owner,camera));
        owner.renderer.registerOutputSurface(surface);
        owner.outputSurfaces.put(camera,surface);
    }

    /**
     * Logs the transport state at the highest priority and then releases whoever waits on the
     * latch.
     */
    private final void runLatched() {
        ReportSender owner = (ReportSender) target;
        CountDownLatch latch = (CountDownLatch) argument;

        // Any Exception from the upload is swallowed, so the countDown below still runs and a
        // waiting thread is not left blocked by a failed upload.
        try {
            TransportHolder holder = owner.transport;
            Priority priority = Priority.HIGHEST;
            // The priority is applied to a context derived from the holder's base context.
            TransportContext context = holder.baseContext.withPriority(priority);
            TransportRuntime.getInstance().uploader.logAndUpdateState(context,1);
        } catch (Exception e) {
        }
        latch.countDown();
    }

    /**
     * Looks up the tracker's bundle for the loaded playlist's URI and asks it to load again,
     * passing true.
     */
    private final void notifyUriLoaded() {
        PlaylistLoadTask task = (PlaylistLoadTask) target;
        Playlist playlist = (Playlist) argument;
        ValueReference reference = task.trackerReference;
        Uri uri = playlist.uri;
        PlaylistTrackerHolder holder = (PlaylistTrackerHolder) reference.value;
        PlaylistBundle bundle = holder.tracker.playlistBundles.get(uri);
        bundle.loadPlaylist(true);
    }

    /**
     * Offers a capture result to every registered listener and drops each one whose callback
     * returns true.
     */
    private final void removeMatchingListeners() {
        CaptureResultDispatcher dispatcher = (CaptureResultDispatcher) target;
        TotalCaptureResult result = (TotalCaptureResult) argument;
        // Matches are collected first because removing from the HashSet directly while this
        // iterator walks it would make the next call to the iterator throw
        // ConcurrentModificationException.
        HashSet tempSet = new HashSet();
        HashSet hashSet = (HashSet) dispatcher.listeners;
        Iterator it = hashSet.iterator();
        while(it.hasNext())
        {
            CaptureResultListener listener = (CaptureResultListener) it.next();
            boolean condition = listener.onCaptureResult(result);
            if(condition)
            {
                tempSet.add(listener);
            }
        }
        // When no listener matched, the removal is skipped.
        if(tempSet.isEmpty()==false)
        {
            hashSet.removeAll(tempSet);
        }
    }

    /**
     * Marks a use case inactive. Its entry stays in the attach map while it is still attached and
     * is removed only when it is neither active nor attached.
     */
    private final void deactivateUseCase() {
        Camera2CameraImpl owner = (Camera2CameraImpl) target;
        String useCaseId = (String) argument;

        owner.debugLog("Use case " +useCaseId+ " INACTIVE", null);
        LinkedHashMap map = (LinkedHashMap) owner.useCaseAttachState.attachInfoMap;
        boolean contains = map.containsKey(useCaseId);
        // An unknown id changes nothing in the map, but the session configuration below is still
        // refreshed.
        if(contains)
        {
            UseCaseAttachInfo info = (UseCaseAttachInfo) map.get(useCaseId);
            info.active = false;
            boolean isStateAttached = info.attached;
            if(isStateAttached==false)
            {
                map.remove(useCaseId);
            }
        }
        // Runs in every case, so the capture session reflects the new set of active use cases.
        owner.updateCaptureSessionConfig();
    }

    /**
     * Tells the session error listener that the surfaces of this configuration must be reset.
     */
    private final void reportSurfaceReset() {
        ((SessionErrorListener) target).onError((SessionConfig) argument, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
    }

    /**
     * Releases a surface and the texture behind it, the Surface first and then its SurfaceTexture.
     */
    private final void releaseSurfaces() {
        Surface surface = (Surface) target;
        SurfaceTexture texture = (SurfaceTexture) argument;
        surface.release();
        texture.release();
    }

    /**
     * Reads the current camera ids and publishes them as identifiers to the source and to the
     * waiting future. On CameraAccessExceptionCompat it publishes and completes with a
     * CameraListException instead.
     */
    private final void refreshCameraList() {
        CameraPresenceSource source = (CameraPresenceSource) target;
        Completer completer = (Completer) argument;
        try {
            CameraManagerCompat manager = source.cameraManager;
            String[] cameraIdList = manager.getCameraIdList();
            // getClass() throws NullPointerException for a null id array and so acts as a non-null
            // check; the per-id call below does the same.
            cameraIdList.getClass();
            List<CameraIdentifier> identifiers = new ArrayList<>(cameraIdList.length);
            for (String str : cameraIdList) {
                // Each identifier wraps a one-element list, so ids "0" and "1" yield two
                // identifiers, one for ["0"] and one for ["1"].
                String[] strArr = new String[1];
                strArr[0] = str;
                strArr[0].getClass();
                ArrayCollection ids = new ArrayCollection(strArr);
                ArrayList idList = new ArrayList(ids);
                CameraIdentifier identifier = new CameraIdentifier(idList,null);
                identifiers.add(identifier);
            }
            Log.d("Camera2PresenceSrc","[FetchData] Refreshed camera list: " + CollectionUtils.joinToString(identifiers, null, null, null, null, 63));
            // The source's data is updated before the future completes; on success the error
            // argument is null, and on failure the list argument is null.
            source.updateData(identifiers, null);
            completer.set(identifiers);
        } catch (CameraAccessExceptionCompat e2) {
            Log.e("Camera2PresenceSrc","[FetchData] Failed to get camera list for refresh.", e2);
            CameraListException error = new CameraListException(e2);
            source.updateData(null, error);
            completer.setException(error);
        }
    }

    /**
     * Closes the deferrable surface, clears the flag kept in the holder's second slot and closes
     * the image writer in its first slot when there is one.
     */
    private final void closeImageWriter() {
        DeferrableSurface surface = (DeferrableSurface) target;
        ValueHolder holder = (ValueHolder) argument;
        surface.close();
        ((AtomicBoolean) holder.second).set(false);
        ImageWriter writer = (ImageWriter) holder.first;
        // The writer may be null, and a null writer is skipped.
        if(writer!=null)
        {
            writer.close();
        }
    }

    /**
     * Clears the bundle's pending-load flag before loading the playlist at the URI right away.
     */
    private final void loadUri() {
        PlaylistBundle bundle = (PlaylistBundle) target;
        Uri uri = (Uri) argument;
        bundle.loadPending = false;
        bundle.loadPlaylistImmediately(uri);
    }

    private final void clearCallbacks() {
        ObserverSnapshot snapshot = (ObserverSnapshot) target;
        CameraPresenceSource source = (CameraPresenceSource) argument;
        Set set = new HashSet();
        if(snapshot!=null)
        {
            set.addAll(snapshot.observers);
        }
        PresenceListener listener = source.presenceListener;
        listener.getClass();
    }

    /**
     * Runs another TaskRunnable after a thread check, holding the guarded state's lock for the
     * whole run of the wrapped task.
     */
    private final void runLocked() {
        GuardedTaskOwner owner = (GuardedTaskOwner) target;
        TaskRunnable runnable = (TaskRunnable) argument;
        ThreadChecker checker = owner.threadChecker;
        checker.verifyThread();
        GuardedState state = owner.guardedState;
        synchronized (state.lock){
            // The state is checked inside the lock, so the check and the wrapped task see the same
            // locked state.
            state.checkState();
            runnable.run();
        }
    }

    /**
     * Evaluates the item against the evaluator's current configuration and publishes the result
     * through latestResult, replacing any earlier value.
     */
    private final void storeResult() {
        FormatEvaluator evaluator = (FormatEvaluator) target;
        PlaybackItem item = (PlaybackItem) argument;
        evaluator.latestResult.set(evaluator.evaluate(item,evaluator.configuration,0));
    }

    /**
     * Applies a playback-info update only after every operation it acknowledges has been counted.
     * pendingOperationAcks is reduced by the update's ack count, and the info is applied only when
     * the count reaches zero. For example, with 3 pending acks, an update acknowledging 2 leaves 1
     * and applies nothing, and a later update acknowledging 1 brings it to 0 and is applied.
     */
    final private void applyPlaybackInfoUpdate()
    {
        PlayerImpl player = (PlayerImpl) this.target;
        PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.argument;
        int remaining = player.pendingOperationAcks -= update.operationAcks;
        boolean discontinuity;
        // A position discontinuity and its reason are stored on the player even when this update
        // is not applied, so the update that later reaches zero can still report them.
        if (update.hasPositionDiscontinuity) {
            player.pendingDiscontinuityReason = update.discontinuityReason;
            discontinuity = true;
            player.pendingDiscontinuity = true;
        } else {
            discontinuity = true;
        }
        if (remaining == 0) {
            PlaybackInfo info = update.playbackInfo;
            Timeline timeline = info.timeline;
            // When the timeline changes from non-empty to empty, the masking window index and
            // position are reset to -1 and 0.
            if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                player.maskingWindowIndex = -1;
                player.maskingWindowPositionMs = 0L;
            }
            // A non-empty timeline is read as a playlist timeline whose children map one to one to
            // the media source holders by index, so 3 holders require exactly 3 child timelines or
            // checkState fails.
            if (!timeline.isEmpty()) {
                List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                Checks.checkState(timelines.size() == player.mediaSourceHolders.size());
                for (int i = 0; i < timelines.size(); i++) {
                    player.mediaSourceHolders.get(i).timeline = (Timeline) timelines.get(i);
                }
            }
            long discontinuityPositionUs;
            int windowIndex;
            // A pending discontinuity is dropped when the old and new timelines are both empty, or
            // when the period is unchanged and the requested content position equals the current
            // position.
            if (player.pendingDiscontinuity) {
                boolean bothEmpty = info.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                boolean samePeriod = info.periodId.equals(player.playbackInfo.periodId);
                boolean samePosition = info.requestedContentPositionUs == player.playbackInfo.positionUs;
                if (bothEmpty || samePeriod && samePosition) {
                    discontinuity = false;
                }
                if (discontinuity) {
                    windowIndex = player.getCurrentWindowIndex();
                    // For a content period on a non-empty timeline the position is moved into
                    // window time. For example, content position 5,000,000 us in a period that
                    // starts 2,000,000 us into its window gives 7,000,000 us. For ads or an empty
                    // timeline the requested position is used as is.
                    if (!timeline.isEmpty() && !info.periodId.isAd()) {
                        MediaPeriodId periodId = info.periodId;
                        long contentPositionUs = info.requestedContentPositionUs;
                        Object periodUid = periodId.periodUid;
                        Period period = player.period;
                        timeline.getPeriodByUid(periodUid, period);
                        discontinuityPositionUs = contentPositionUs + period.positionInWindowUs;
                    } else {
                        discontinuityPositionUs = info.requestedContentPositionUs;
                    }
                } else {
                    // Without a reportable discontinuity, the position and the window index -1 are
                    // the same values used in the branch below.
                    discontinuityPositionUs = -9223372036854775807L;
                    windowIndex = -1;
                }
            } else {
                discontinuityPositionUs = -9223372036854775807L;
                windowIndex = -1;
                discontinuity = false;
            }
            // The pending flag is cleared whether or not a discontinuity was reported, so it does
            // not carry over into the next applied update.
            player.pendingDiscontinuity = false;
            player.updatePlaybackInfo(info, 1, discontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, windowIndex);
        }
    }

    /**
     * Hands a track change event to the reporter's platform playback metrics session.
     */
    final private void reportTrackChange()
    {
        MetricsReporter reporter = (MetricsReporter) this.target;
        TrackChangeEvent event = (TrackChangeEvent) this.argument;
        reporter.playbackSession.reportTrackChangeEvent(event);
    }

    /**
     * Hands a network event to the same playback metrics session.
     */
    final private void reportNetwork()
    {
        MetricsReporter reporter = (MetricsReporter) this.target;
        NetworkEvent event = (NetworkEvent) this.argument;
        reporter.playbackSession.reportNetworkEvent(event);
    }

    /**
     * Hands a playback error event to the playback metrics session.
     */
    final private void reportPlaybackError()
    {
        MetricsReporter reporter = (MetricsReporter) this.target;
        PlaybackErrorEvent event = (PlaybackErrorEvent) this.argument;
        reporter.playbackSession.reportPlaybackErrorEvent(event);
    }

    /**
     * Hands aggregated playback metrics to the playback metrics session.
     */
    final private void reportMetrics()
    {
        MetricsReporter reporter = (MetricsReporter) this.target;
        PlaybackMetrics metrics = (PlaybackMetrics) this.argument;
        reporter.playbackSession.reportPlaybackMetrics(metrics);
    }

    /**
     * Hands a playback state change to the playback metrics session.
     */
    final private void reportPlaybackState()
    {
        MetricsReporter reporter = (MetricsReporter) this.target;
        PlaybackStateEvent event = (PlaybackStateEvent) this.argument;
        reporter.playbackSession.reportPlaybackStateEvent(event);
    }

    /**
     * Sends a message received by a web-view JavaScript channel across the binary messenger. The
     * channel instance and the message string are encoded with the registrar's codec, and the
     * reply is forwarded to an EmptyReply.
     */
    final private void postJavaScriptMessage()
    {
        JavaScriptChannel channel = (JavaScriptChannel) this.target;
        String message = (String) this.argument;
        JavaScriptChannelApi api = channel.api;
        EmptyReply reply = new EmptyReply(1);
        // Both getClass() calls serve as non-null checks on the message and the registrar.
        message.getClass();
        ApiRegistrar registrar = api.registrar;
        registrar.getClass();
        // The channel must be known to the instance manager; when it is not, nothing is sent.
        if (!registrar.instanceManager.containsInstance(channel)) {
            // The error is constructed but not delivered anywhere.
            new ChannelError("missing-instance-error",
                    "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.",
                    "");
        } else {
            BinaryMessenger messenger = registrar.binaryMessenger;
            MessageCodec codec = registrar.getCodec();
            // The payload is a two-element list, with the channel first and the message second.
            new MessageHandler(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec,
                    null, 21).send(Lists.listOf(channel, message), new ReplyForwarder(9, reply));
        }
    }

    /**
     * Adds an output as a render target of the single-input renderer and records its surface in
     * outputSurfaces, keyed by the output.
     */
    final private void attachSurfaceOutput()
    {
        SurfaceProcessorImpl processor = (SurfaceProcessorImpl) this.target;
        SurfaceOutput output = (SurfaceOutput) this.argument;
        Surface surface = output.getSurface(processor.glExecutor, new OutputSurfaceListener(1, processor, output));
        processor.renderer.registerOutputSurface(surface);
        processor.outputSurfaces.put(output, surface);
    }

    /**
     * Creates the single input surface for a request on the GL thread. It connects transformation
     * updates to the processor before the surface is handed to the request.
     */
    final private void provideInputSurface()
    {
        SurfaceProcessorImpl processor = (SurfaceProcessorImpl) this.target;
        SurfaceRequest request = (SurfaceRequest) this.argument;
        processor.inputSurfaceCount++;
        GlRenderer renderer = processor.renderer;
        GlUtil.checkInitialized(renderer.initialized, true);
        GlUtil.checkGlThread(renderer.glThread);
        // The texture is created from the renderer's texture id and sized to the requested
        // resolution.
        SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureId);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        Surface ourSurface = new Surface(surfaceTexture);

        GlExecutor executor = processor.glExecutor;
        TransformationListener listener = new TransformationListener(6, processor, request);
        TransformationInfo transformationInfo;
        // Storing the listener and executor and reading the current transformation info happen in
        // one block on the request's lock, so they are consistent for any code that takes the same
        // lock.
        synchronized (request.lock) {
            request.transformationListener = listener;
            request.transformationExecutor = executor;
            transformationInfo = request.transformationInfo;
        }
        // If transformation info already exists, the new listener receives it at once on the GL
        // executor instead of waiting for a later change.
        if (transformationInfo != null) {
            executor.execute(new TransformationNotifier(listener, transformationInfo, 0));
        }
        // The releaser is given the processor, the request, the texture and the surface, so all of
        // them are available when the surface is returned.
        request.provideSurface(ourSurface, processor.glExecutor, new SurfaceRequestReleaser(processor, request, surfaceTexture, ourSurface));
        // Frame-available callbacks go to the processor on its GL handler; the listener is
        // attached only after the surface has been provided.
        surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler);
    }

    /**
     * Reads the consumer held in the reference at run time, not at construction, and passes it an
     * event wrapping the output.
     */
    final private void forwardSurfaceOutput()
    {
        SurfaceOutput output = (SurfaceOutput) this.target;
        ((OutputConsumer) ((AtomicReference) this.argument).get()).accept(new SurfaceOutputEvent(output));
    }

    /**
     * Notifies the player's listeners of a playback event through the relay's listener adapter.
     */
    final private void dispatchPlaybackEvent()
    {
        RendererEventRelay relay = (RendererEventRelay) this.target;
        PlaybackEvent event = (PlaybackEvent) this.argument;
        PlayerListenerAdapter adapter = relay.listener;
        PlaybackItem.notifyListeners(adapter.player.listeners, event);
    }

    /**
     * Sends an analytics event timed against the period the collector's queue tracker is currently
     * reading.
     */
    final private void reportAudioEvent()
    {
        RendererEventRelay relay = (RendererEventRelay) this.target;
        // Acquire and release the counters' lock before reporting.
        synchronized ((DecoderCounters) this.argument) {}
        PlayerListenerAdapter adapter = relay.listener;
        AnalyticsCollector collector = adapter.player.analyticsCollector;
        collector.sendEvent(collector.generateEventTime(collector.periodQueueTracker.readingPeriodId), 1013, new AnalyticsEvent(17));
    }

    /**
     * Recomputes audio capabilities only when a routing listener is set, a capabilities receiver
     * exists and the routed device differs from the one last seen, so repeated reports of the same
     * device do nothing.
     */
    final private void applyRoutedDevice()
    {
        MessageHandler handler = (MessageHandler) this.target;
        AudioDeviceInfo info = (AudioDeviceInfo) this.argument;
        if ((RoutingListener) handler.routingListener != null)
        {
            AudioCapabilitiesReceiver receiver = ((AudioSinkHolder) handler.sinkHolder).sink.capabilitiesReceiver;
            if (receiver != null && !info.equals(receiver.routedDevice))
            {
                // The new device is stored before the capabilities are derived from it, so the
                // comparison above uses it next time.
                receiver.routedDevice = info;
                receiver.onCapabilitiesChanged(AudioCapabilities.fromRoutedDevice(receiver.context, receiver.audioAttributes, info));
            }
        }
    }

    /**
     * Reads the currently routed device and, when there is one, posts task 12 with it to the
     * callback handler, so the capability update runs on that handler's thread. A null device
     * posts nothing.
     */
    final private void postRoutedDevice()
    {
        MessageHandler handler = (MessageHandler) this.target;
        AudioDeviceInfo routedDevice = ((AudioRouting) this.argument).getRoutedDevice();
        if (routedDevice != null)
        {
            ((Handler) handler.callbackHandler).post(new TaskRunnable(12, handler, routedDevice));
        }
    }

    /**
     * Passes the result straight to its handler.
     */
    final private void deliverPigeonResult()
    {
        ((ResultHandler) this.target).handleResult((PigeonResult) this.argument);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                applyPlaybackInfoUpdate();
                break;
            case 1:
                reportTrackChange();
                break;
            case 2:
                reportNetwork();
                break;
            case 3:
                reportPlaybackError();
                break;
            case 4:
                reportMetrics();
                break;
            case 5:
                reportPlaybackState();
                break;
            case 6:
                postJavaScriptMessage();
                break;
            case 7:
                attachSurfaceOutput();
                break;
            case 8:
                provideInputSurface();
                break;
            case 9:
                forwardSurfaceOutput();
                break;
            case 10:
                dispatchPlaybackEvent();
                break;
            case 11:
                reportAudioEvent();
                break;
            case 12:
                applyRoutedDevice();
                break;
            case 13:
                postRoutedDevice();
                break;
            case 14:
                deliverPigeonResult();
                break;
            case 15:
                openPreviewTexture();
                break;
            case 16:
                bindOutputSurface();
                break;
            case 17:
                runLatched();
                break;
            case 18:
                notifyUriLoaded();
                break;
            case 19:
                removeMatchingListeners();
                break;
            case 20:
                deactivateUseCase();
                break;
            case 21:
                reportSurfaceReset();
                break;
            case 22:
                releaseSurfaces();
                break;
            case 23:
                refreshCameraList();
                break;
            case 24:
                closeImageWriter();
                break;
            case 25:
                loadUri();
                break;
            case 26:
                clearCallbacks();
                break;
            case 27:
                runLocked();
                break;
            case 28:
                storeResult();
                break;
            default:
                // The target holds the RTSP client in its second slot. The argument is the message
                // split into lines: the start line, the headers, an empty line, then the body
                // lines.
                ValueHolder target = (ValueHolder) this.target;
                List message = (FixedList) this.argument;
                RtspClient session = (RtspClient) target.second;
                session.getClass();
                MessageHelper response = session.messageHelper;
                SparseArray pendingResponses = session.pendingRequests;
                Pattern statusLine = RtspMessageUtil.STATUS_LINE_PATTERN;
                // A first line that matches the status-line pattern marks a response; any other
                // first line is parsed as a request line.
                if (statusLine.matcher((CharSequence) message.get(0)).matches()) {
                    // A response to one of our own requests.
                    Matcher matcher = statusLine.matcher((CharSequence) message.get(0));
                    Checks.checkArgument(matcher.matches());
                    String statusText = matcher.group(1);
                    statusText.getClass();
                    // The first regex group is the numeric status code; a non-numeric value throws
                    // NumberFormatException before any request is touched.
                    int status = Integer.parseInt(statusText);
                    // The first empty line separates headers from body and must come after the
                    // start line. For example, lines [status, "CSeq: 3", "", "v=0"] give the
                    // header list ["CSeq: 3"] and the body "v=0".
                    int separator = message.indexOf("");
                    Checks.checkArgument(separator > 0);
                    List headerLines = message.subList(1, separator);
                    HeaderListBuilder builder = new HeaderListBuilder(24);
                    builder.addAll(headerLines);
                    RtspHeaders parsedHeaders = new RtspHeaders(builder);
                    String lineSeparator = RtspMessageUtil.LINE_SEPARATOR;
                    TextJoiner joiner = new TextJoiner(lineSeparator);
                    separator++;
                    String body = joiner.join(message.subList(separator, message.size()));
                    String cSeqText = parsedHeaders.get("CSeq");
                    cSeqText.getClass();
                    // CSeq ties the response to the request sent with the same number; a missing
                    // header makes getClass() throw NullPointerException.
                    int cSeq = Integer.parseInt(cSeqText);
                    SessionListener sessionListener = session.sessionListener;
                    PendingRequest request = (PendingRequest) pendingResponses.get(cSeq);
                    // A response whose CSeq has no pending request is ignored. A matched request
                    // is removed first, so a duplicate response with the same CSeq is ignored too.
                    if (request != null) {
                        pendingResponses.remove(cSeq);
                        int method = request.method;
                        Exception error;
                        try {
                            // A 200 goes to the per-method switch, a 401 may be retried with
                            // credentials, a 461 reports a transport problem, a 301 or 302
                            // redirects, and any other status is dispatched as a playback error
                            // naming the method and the status.
                            if (status != 200) {
                                if (status != 401) {
                                    if (status != 461) {
                                        if (status != 301 && status != 302) {
                                            RtspClient.dispatchError(session,
                                                    new RtspPlaybackException(RtspMessageUtil.toMethodString(method)
                                                    + " " + status));
                                            return;
                                        }
                                        // A redirect resets the state to 0 unless it is -1, takes
                                        // the new URI and any credentials from the Location
                                        // header, and sends method 2 accepting application/sdp to
                                        // the new location.
                                        if (session.state != -1) {
                                            session.state = 0;
                                        }
                                        String location = parsedHeaders.get("Location");
                                        if (location == null) {
                                            sessionListener.onError("Redirection without new location.", null);
                                            return;
                                        }
                                        session.uri = Uri.parse(location);
                                        Credentials credentials = RtspMessageUtil.parseUserInfo(session.uri);
                                        if (credentials != null) {
                                            session.credentials = credentials;
                                        }
                                        Uri uri = session.uri;
                                        String sessionId = session.sessionId;
                                        response.getClass();
                                        response.sendRequest(response.buildRequest(2, sessionId,
                                                FixedMap.create(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                        return;
                                    }
                                    // For 461 the original request's Transport header is required;
                                    // method 10 over a transport without "TCP" raises a
                                    // TransportException, and other cases raise a playback error.
                                    String errorMessage = RtspMessageUtil.toMethodString(method) + " " + status;
                                    String transport = request.headers.get("Transport");
                                    transport.getClass();
                                    RtspClient.dispatchError(session,
                                            method == 10 && !transport.contains("TCP") ? new TransportException(errorMessage)
                                            : new RtspPlaybackException(errorMessage));
                                    return;
                                }
                                // Authentication is tried once, and only when credentials exist; a
                                // 401 after that attempt, or without credentials, falls through to
                                // a playback error.
                                if (session.credentials != null && !session.authenticationAttempted) {
                                    FixedList authHeaders = parsedHeaders.headers.get(RtspHeaders.normalizeName("WWW-Authenticate"));
                                    if (authHeaders.isEmpty()) {
                                        throw ParserException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // Each WWW-Authenticate value is parsed and stored in turn,
                                    // stopping at the first with scheme 2; if no value has that
                                    // scheme, the last one parsed stays stored.
                                    for (int i = 0; i < authHeaders.size()
                                            && (session.authenticationInfo = RtspMessageUtil.parseWwwAuthenticate((String) authHeaders.get(i))).scheme != 2; i++) {}
                                    // The last request is resent, and the flag marks the attempt
                                    // so the next 401 is reported instead of retried.
                                    response.retryLastRequest();
                                    session.authenticationAttempted = true;
                                    return;
                                }
                                RtspClient.dispatchError(session,
                                        new RtspPlaybackException(RtspMessageUtil.toMethodString(method) + " "
                                        + status));
                                return;
                            }
                            // Successful responses are handled per request method; methods 1, 3,
                            // 7, 8, 9, 11 and 12 need no further action.
                            switch (method) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    // The body of a method 2 response is parsed as a session
                                    // description and passed to the target together with the
                                    // headers.
                                    target.onDescribeResponse(new ValueHolder(27, parsedHeaders, SessionDescriptionParser.parse(body)));
                                    return;
                                case 4:
                                    {
                                        // The Public header lists the methods the server supports;
                                        // once a keep-alive monitor exists, this response needs no
                                        // further action.
                                        List publicMethods = FixedList.copyOf(RtspMessageUtil.parsePublicHeader(parsedHeaders.get("Public")));
                                        if (session.keepAliveMonitor != null) {
                                            return;
                                        }
                                        // An empty Public list is treated as no restriction;
                                        // otherwise method 2 must be listed, or an error is
                                        // reported instead of the request.
                                        if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                            sessionListener.onError("DESCRIBE not supported.", null);
                                            return;
                                        }
                                        Uri uri = session.uri;
                                        String sessionId = session.sessionId;
                                        response.getClass();
                                        response.sendRequest(response.buildRequest(2, sessionId,
                                                FixedMap.create(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                        return;
                                    }
                                case 5:
                                    target.onPauseResponse();
                                    return;
                                case 6:
                                    {
                                        // A missing Range header uses the default timing, and a
                                        // missing or unparsable RTP-Info header gives no per-track
                                        // timings instead of failing.
                                        String rangeText = parsedHeaders.get("Range");
                                        RangeTiming timing = rangeText == null ? RangeTiming.DEFAULT : RangeTiming.parse(rangeText);
                                        ArrayFixedList trackTimings;
                                        try {
                                            String rtpInfo = parsedHeaders.get("RTP-Info");
                                            if (rtpInfo == null) {
                                                trackTimings = ArrayFixedList.EMPTY;
                                            } else {
                                                trackTimings = RtpInfoParser.parse(session.uri, rtpInfo);
                                            }
                                        } catch (ParserException e) {
                                            trackTimings = ArrayFixedList.EMPTY;
                                        }
                                        FixedList timings = FixedList.copyOf(trackTimings);
                                        int state = session.state;
                                        // This response is valid only in state 1 or 2, and it
                                        // always leaves the session in state 2.
                                        Checks.checkState(state == 1 || state == 2);
                                        session.state = 2;
                                        // The first such response starts a keep-alive monitor
                                        // posted at half the session timeout, so a 60000 ms
                                        // timeout gives 30000 ms.
                                        if (session.keepAliveMonitor == null) {
                                            long interval = session.sessionTimeoutMs / 2L;
                                            KeepAliveMonitor monitor = new KeepAliveMonitor(session, interval);
                                            session.keepAliveMonitor = monitor;
                                            if (!monitor.running) {
                                                monitor.running = true;
                                                monitor.handler.postDelayed(monitor, interval);
                                            }
                                        }
                                        session.pendingSeekPositionUs = -9223372036854775807L;
                                        // The start time is converted from microseconds to
                                        // milliseconds before the listener is told that playback
                                        // started.
                                        session.playbackEventListener.onPlaySuccess(MediaUtil.toMillis(timing.startTimeUs), timings);
                                        return;
                                    }
                                case 10:
                                    {
                                        // Both the Session and Transport headers are mandatory
                                        // here; their absence becomes a ParserException that is
                                        // reported below.
                                        String sessionHeader = parsedHeaders.get("Session");
                                        String transport = parsedHeaders.get("Transport");
                                        if (sessionHeader == null || transport == null) {
                                            throw ParserException.create("Missing mandatory session or transport header", null);
                                        }
                                        SessionHeader parsedSession = RtspMessageUtil.parseSessionHeader(sessionHeader);
                                        // The state must not be -1; it becomes 1, and the session
                                        // id and timeout are stored before the next setup step
                                        // runs.
                                        Checks.checkState(session.state != -1);
                                        session.state = 1;
                                        session.sessionId = parsedSession.sessionId;
                                        session.sessionTimeoutMs = parsedSession.timeoutMs;
                                        session.continueSetup();
                                        return;
                                    }
                                default:
                                    // Any other method number throws IllegalStateException, which
                                    // the catches below do not handle.
                                    throw new IllegalStateException();
                            }
                        } catch (ParserException e) {
                            error = e;
                        } catch (IllegalArgumentException e) {
                            error = e;
                        }
                        RtspClient.dispatchError(session, new RtspPlaybackException(error));
                    }
                } else {
                    // A request from the server; it is answered with 405.
                    Matcher matcher = RtspMessageUtil.REQUEST_LINE_PATTERN.matcher((CharSequence) message.get(0));
                    // A request from the server must match the request-line pattern, with the
                    // method in group 1 and the URI in group 2.
                    Checks.checkArgument(matcher.matches());
                    String methodText = matcher.group(1);
                    methodText.getClass();
                    RtspMessageUtil.parseMethodString(methodText);
                    String uriText = matcher.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    int separator = message.indexOf("");
                    // Header and body are split at the first empty line, exactly as in the
                    // response branch.
                    Checks.checkArgument(separator > 0);
                    List headerLines = message.subList(1, separator);
                    HeaderListBuilder builder = new HeaderListBuilder(24);
                    builder.addAll(headerLines);
                    RtspHeaders parsedHeaders = new RtspHeaders(builder);
                    String lineSeparator = RtspMessageUtil.LINE_SEPARATOR;
                    new TextJoiner(lineSeparator).join(message.subList(separator + 1, message.size()));
                    String cSeqText = parsedHeaders.get("CSeq");
                    cSeqText.getClass();
                    // The server's CSeq is echoed in the reply, and a missing or non-numeric value
                    // throws before anything is sent.
                    int cSeq = Integer.parseInt(cSeqText);
                    RtspClient client = (RtspClient) response.payload;
                    HeaderListBuilder responseBuilder = new HeaderListBuilder(cSeq, client.userAgent, client.sessionId);
                    // The reply is always status 405 with an empty body, and its headers carry the
                    // client's user agent and session id.
                    MessageHelper notAllowed = new MessageHelper(405, new RtspHeaders(responseBuilder), "");
                    RtspHeaders responseHeaders = (RtspHeaders) notAllowed.headers;
                    int statusCode = notAllowed.value;
                    Checks.checkArgument(responseHeaders.get("CSeq") != null);
                    FixedListBuilder lines = new FixedListBuilder(4);
                    ArrayFixedList serialized;
                    // Serializes the reply as a status line with its reason phrase, one "Name:
                    // value" line per header value, an empty line, then the body; for 405 the
                    // first line reads "RTSP/1.0 405 Method Not Allowed".
                    buildResponse: {
                        String reason;
                        if (statusCode != 200) {
                            if (statusCode != 461) {
                                if (statusCode != 500) {
                                    if (statusCode != 505) {
                                        if (statusCode != 301) {
                                            if (statusCode != 302) {
                                                if (statusCode != 400) {
                                                    if (statusCode != 401) {
                                                        if (statusCode != 404) {
                                                            if (statusCode != 405) {
                                                                switch (statusCode) {
                                                                    case 454:
                                                                        reason = "Session Not Found";
                                                                        break;
                                                                    case 455:
                                                                        reason = "Method Not Valid In This State";
                                                                        break;
                                                                    case 456:
                                                                        reason = "Header Field Not Valid";
                                                                        break;
                                                                    case 457:
                                                                        reason = "Invalid Range";
                                                                        break;
                                                                    default:
                                                                        // A status code without a reason phrase goes to
                                                                        // Failures.throwUnexpected; serialized is set to
                                                                        // null only for the case where that call returns.
                                                                        Failures.throwUnexpected();
                                                                        serialized = null;
                                                                        break buildResponse;
                                                                }
                                                            } else {
                                                                reason = "Method Not Allowed";
                                                            }
                                                        } else {
                                                            reason = "Not Found";
                                                        }
                                                    } else {
                                                        reason = "Unauthorized";
                                                    }
                                                } else {
                                                    reason = "Bad Request";
                                                }
                                            } else {
                                                reason = "Move Temporarily";
                                            }
                                        } else {
                                            reason = "Move Permanently";
                                        }
                                    } else {
                                        reason = "RTSP Version Not Supported";
                                    }
                                } else {
                                    reason = "Internal Server Error";
                                }
                            } else {
                                reason = "Unsupported Transport";
                            }
                        } else {
                            reason = "OK";
                        }
                        lines.add("RTSP/1.0 " + statusCode + " " + reason);
                        FixedMultimap headerMap = responseHeaders.headers;
                        Iterator iterator = headerMap.map.keySet().unmodifiableIterator();
                        while (iterator.hasNext()) {
                            String name = (String) iterator.next();
                            FixedList values = headerMap.get(name);
                            for (int i = 0; i < values.size(); i++) {
                                // Locale.US keeps the header formatting the same on every device
                                // locale.
                                lines.add(String.format(Locale.US, "%s: %s", name, values.get(i)));
                            }
                        }
                        lines.add("");
                        lines.add((String) notAllowed.payload);
                        serialized = lines.build();
                    }
                    client.sender.send(serialized);
                    // The helper's counter is raised to at least the server's CSeq plus one; for
                    // example, a current value of 4 and a server CSeq of 7 give 8, while 9 and 7
                    // keep 9.
                    int current = response.value;
                    cSeq++;
                    response.value = Math.max(current, cSeq);
                }
                break;
        }
    }
}

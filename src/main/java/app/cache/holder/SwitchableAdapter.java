/*
 * A single adapter type that plays many unrelated roles, chosen by the integer kind and by the
 * object stored in value. Each method casts value to the type it needs, so a method works only on
 * an instance built with a matching value; any other value throws ClassCastException. Constructors
 * either take value directly or build a default container from kind. Methods forward to text input
 * plugin state, emoji editing helpers, measurement and analytics services, event sinks and an
 * audio renderer. Only get and logEvent branch on kind; the other methods rely on the cast alone.
 */
package app.cache.holder;

import a0.Autofill;
import a0.BoundsUpdater;
import a0.NullChecks;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.View;

import b0.AnalyticsListener;

import b3.InputTarget;

import d3.AudioEventDispatcher;

import d7.EventRecorder;

import f3.IdEntry;

import f9.Scheduler;
import f9.SchedulerHolder;

import fb.ServiceHolder;

import i7.ConfigParameter;
import i7.InputType;
import i7.InputTypes;
import i7.LogSink;
import i7.LogSinks;
import i7.MeasurementClient;
import i7.MeasurementHost;
import i7.MeasurementLogger;
import i7.MeasurementScheduler;
import i7.MeasurementService;
import i7.MeasurementStore;

import ia.CallbackSetter;
import ia.CallbackSlot;

import io.flutter.embedding.engine.renderer.RendererCallback;
import io.flutter.plugin.editing.InputTargetType;
import io.flutter.plugin.editing.ListenableEditingState;
import io.flutter.plugin.editing.TextInputPlugin;

import j2.AudioEventNotifier;
import j2.AudioRenderer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Consumer;

import k1.RangeResolver;

import l7.MutableValue;

import o7.FixedArray;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

import sa.EventSink;
import sa.TextEditState;
import sa.TextInputConfiguration;

import v.MeasurementLog;

public class SwitchableAdapter implements v5.Observer, aa.Emitter, AnalyticsListener, d8.SqliteErrorReporter,
    h9.Provider, CallbackSetter, RangeResolver {
  /**
   * Read by get and logEvent and by the int constructor's default; the set, edit-text and
   * fromCharString paths fix it at 0, 12 or 14.
   */
  public final int kind;
  /**
   * The delegate each method casts to its own expected type.
   */
  public Object value;
  /**
   * Leaves value null, so value must be assigned before any method that dereferences it is called.
   */
  public SwitchableAdapter(int kind, boolean flag) {
    this.kind = kind;
  }

  /**
   * Maps each holder to its config; an empty set yields an empty map, and equal holders collapse
   * into one key under HashMap rules.
   */
  public SwitchableAdapter(Set entries) {
    kind = 0;
    value = new HashMap<>();
    for (ConfigHolder holder : (Set<ConfigHolder>) entries) {
      HashMap m = (HashMap) value;
      m.put(holder, holder.config);
    }
  }

  public SwitchableAdapter(int kind) {
    this.kind = kind;
    // Kind 23 starts a zero counter, 26 nests an adapter of kind 27 that holds a MutableValue (the
    // chain reset walks), 28 gets a small map, and any other kind gets an empty LinkedHashMap.
    switch (kind) {
      case 23:
        value = new AtomicInteger(0);
        break;
      case 26:
        value = new SwitchableAdapter(27);
        break;
      case 27:
        value = new MutableValue();
        break;
      case 28:
        // The false flag keeps insertion order rather than access order.
        value = new LinkedHashMap<>(5, 1.0f, false);
        break;
      default:
        value = new LinkedHashMap<>();
        break;
    }
  }

  /**
   * No type check happens here; a mismatched value surfaces only when a method casts it.
   */
  public SwitchableAdapter(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }
  @Override
  public void clearCallback() {
    ((CallbackSlot) value).callback = null;
  }
  @Override
  public void forward(Object obj) {
    ((Consumer) value).accept(obj);
  }


  @Override
  public void emit (Object value) {
    ((EventSink) this.value).success(value);
  }


  @Override
  public void reportSqliteError(Object changeDetails, String errorMessage) {
    ((EventSink) value).error("sqlite_error", errorMessage, changeDetails);
  }

  /**
   * Kind 12 carries the emoji helper that setRegistered reaches into.
   */
  public SwitchableAdapter(h.EmojiEditText editText) {
    kind = 12;
    value = new l4.EmojiEditTextHelper(editText);
  }

  /**
   * True only when a deep-link timestamp exists and more time than SESSION_LENGTH has passed since
   * it; e.g. stored 1000, now 5000, length 3000 gives 4000 > 3000, so expired, while a zero
   * timestamp gives false.
   */
  public boolean isSessionExpired() {
    if (hasSession()) {
      MeasurementService service = (MeasurementService) value;
      long currentTimeMillis = System.currentTimeMillis();
      MeasurementStore store = service.store;
      MeasurementService.checkInitialized(store);
      if (currentTimeMillis - store.deepLinkTime.get() > service.config.getLong(null, ConfigParameter.SESSION_LENGTH)) {
        return true;
      }
    }
    return false;
  }

   /**
    * A session exists once recordDeepLink has stored a positive timestamp; checkInitialized runs
    * on the store before it is read.
    */
   public boolean hasSession() {
    MeasurementStore store = ((MeasurementService) value).store;
    MeasurementService.checkInitialized(store);
    return store.deepLinkTime.get() > 0L;
  }
  @Override
  public void onComplete() {}
  @Override
  public void setCallback(RendererCallback callback) {
    ((CallbackSlot) value).callback = callback;
  }
  @Override
  public Object resolve(k1.Range range) {
    return ((xb.RangeLookup) value).lookup(range);
  }
  @Override
  public void onError(Throwable throwable) {
    Log.e("ObserverToConsumerAdapter", "Unexpected error in Observable", throwable);
  }

  /**
   * Exactly one character maps through InputTypes.fromChar; null, empty or longer strings fall
   * back to UNINITIALIZED, so "a" is looked up but "ab" is not.
   */
  public static SwitchableAdapter fromCharString(String charCode) {
    InputType inputType;
    if (!TextUtils.isEmpty(charCode) && charCode.length() <= 1) {
      inputType = InputTypes.fromChar(charCode.charAt(0));
    } else {
        inputType = InputType.UNINITIALIZED;
    }
    return new SwitchableAdapter(14, inputType);
  }

  /** Stores the entry under its first id unless that id is already present. */
  public void addEntry(IdEntry entry) {
    Map map = (LinkedHashMap) value;
    long[] ids = entry.ids;
    // An empty ids array is skipped rather than indexed, which would throw; a later entry with the
    // same first id leaves the earlier one in place.
    if (ids.length > 0 && !map.containsKey(ids[0])) {
      map.put(entry.ids[0], entry);
    }
  }

  /**
   * Valid only on the kind-26 layout: value is a nested adapter whose value is a MutableValue,
   * which is cleared to null.
   */
  public void reset() {
    ((MutableValue) ((SwitchableAdapter) value).value).setValue(null);
  }

  /**
   * Level 1 picks verbose, 2 warn, 4 debug, 5 error and any other level info. For 2 and 5, active
   * wins over valid: active picks the active sink whatever valid is, and otherwise a false valid
   * picks the invalid sink.
   */
  public void dispatchLog(int log, String title, List arguments, boolean active, boolean valid) {
    ServiceHolder logger = (MeasurementLogger) value;
    LogSink sink;
    LogSinks logs = ((MeasurementService) logger.service).logs;
    MeasurementService.checkCreated(logs);

    switch (log) {
      case 1:
        sink = logs.verbose;
        break;
      case 2:
        if (active) {
          sink = logs.warnActive;
        } else if (!valid) {
          sink = logs.warnInvalid;
        } else {
          sink = logs.warn;
        }
        break;
      case 4:
        sink = logs.debug;
        break;
      case 5:
        if (active) {
          sink = logs.errorActive;
        } else if (!valid) {
          sink = logs.errorInvalid;
        } else {
          sink = logs.error;
        }
        break;
      default:
        sink = logs.info;
        break;
    }

    // Two or three arguments follow the title; exactly one is passed before the title, so [x] logs
    // (x, title); zero or more than three log the title alone.
    int count = arguments.size();
    if (count != 1) {
      if (count != 2) {
        if (count != 3) {
          sink.log(title);
        } else {
          sink.log(title, arguments.get(0), arguments.get(1), arguments.get(2));
        }
      } else {
        sink.log(title, arguments.get(0), arguments.get(1));
      }
    } else {
      sink.log(arguments.get(0), title);
    }
  }

  /**
   * Points the plugin's input target at a platform view, with inputType as the target's first
   * argument: true gives the virtual-display type after focusing the view, false the
   * physical-display type.
   */
  public void showKeyboard(int inputType, boolean enableDelta) {
    TextInputPlugin plugin = (TextInputPlugin) value;
    View view = plugin.view;

    // Only the delta path restarts input now, which clears any pending restart. The other path
    // just swaps the client and clears the last input connection.
    if (enableDelta) {
      view.requestFocus();
      plugin.inputTarget = new InputTarget(inputType, 6, InputTargetType.VIRTUAL_DISPLAY_PLATFORM_VIEW);
      plugin.inputMethodManager.restartInput(view);
      plugin.restartPending = false;
    } else {
        plugin.inputTarget = new InputTarget(inputType, 6, InputTargetType.PHYSICAL_DISPLAY_PLATFORM_VIEW);
        plugin.lastInputConnection = null;
    }
  }

  /**
   * clearClient runs before the new configuration and target are set, so the old client is cleared
   * first and applyConfiguration sees the new configuration.
   */
  public void setTextInputClient(int client, TextInputConfiguration configuration) {
    TextInputPlugin plugin = (TextInputPlugin) value;
    plugin.clearClient();
    plugin.configuration = configuration;
    plugin.inputTarget = new InputTarget(client, 6, InputTargetType.FRAMEWORK_CLIENT);
    // The old editable state is detached before being replaced. The new one is attached last,
    // after the configuration is applied.
    plugin.editable.removeListener(plugin);
    Autofill autofill = configuration.autofill;
    // The new state starts from the autofill edit state when autofill is set, else from null.
    plugin.editable = new ListenableEditingState(autofill != null ? autofill.editState : null, plugin.view);
    plugin.applyConfiguration(configuration);
    // Makes the next updateSelection skip the composing comparison and restart input.
    plugin.restartPending = true;
    if (plugin.inputTarget.type == InputTargetType.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
      plugin.p = false;
    }
    // Bounds from an earlier client are dropped until updateEditableBounds sets them again.
    plugin.editableBounds = null;
    plugin.editable.addListener(plugin);
  }

  /**
   * Number listeners and already wrapped emoji listeners pass through, null stays null, and any
   * other listener gets one emoji wrapper, so repeated calls never nest wrappers.
   */
  public KeyListener wrapKeyListener(KeyListener listener) {
    if (listener instanceof NumberKeyListener) {
      return listener;
    }
    if (listener instanceof r1.EmojiKeyListener) {
      return listener;
    }
    if (listener == null) {
      return null;
    }
    return new r1.EmojiKeyListener(listener);
  }

  public void updateEditableBounds(double width, double height, double[] transform) {
    TextInputPlugin plugin = (TextInputPlugin) value;
    double[] bounds = new double[4];
    // The transform counts as affine only when its entries 3 and 7 are zero and entry 15 is one.
    boolean isAffine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0;
    double translateX = transform[12];
    double w = transform[15];
    // bounds holds minX, maxX, minY, maxY, as the Rect below reads them, seeded with the
    // transformed origin (entries 12 and 13 divided by entry 15); the other three corners are then
    // added.
    bounds[0] = bounds[1] = translateX / w;
    bounds[2] = bounds[3] = transform[13] / w;
    BoundsUpdater boundsUpdater = new BoundsUpdater();
    boundsUpdater.isAffine = isAffine;
    boundsUpdater.transform = transform;
    boundsUpdater.bounds = bounds;
    boundsUpdater.addPoint(width, 0.0);
    boundsUpdater.addPoint(width, height);
    boundsUpdater.addPoint(0.0, height);
    float density = plugin.view.getContext().getResources().getDisplayMetrics().density;
    // Left and top are truncated and right and bottom rounded up, so the Rect covers partial
    // pixels; e.g. x from 10.2 to 20.3 at density 2 gives left 20 and right 41.
    plugin.editableBounds = new Rect((int) (bounds[0] * density), (int) (bounds[2] * density), (int) Math.ceil(bounds[1] * density),
        (int) Math.ceil(bounds[3] * density));
  }
  public void updateSelection(TextEditState state) {
    TextInputPlugin plugin = (TextInputPlugin) value;
    View view = plugin.view;
    // The comparison runs only when no restart is pending and the previous state has a non-empty
    // composing region (start >= 0, end > start).
    if (!plugin.restartPending) {
      TextEditState previous = plugin.lastState;
      if (previous != null) {
        int start = previous.composingStart;
        if (start >= 0) {
          int end = previous.composingEnd;
          if (end > start) {
            int length = end - start;
            int newEnd = state.composingEnd;
            int newStart = state.composingStart;
            // Restart input only when the composing text actually changed.
            boolean changed = true;
            // Equal-length regions are compared character by character; e.g. "hel" at 0..3 of
            // "hello" against "hel" at 1..4 of "xhelo" matches, so no restart.
            if (length == newEnd - newStart) {
              int index = 0;
              while (true) {
                if (index >= length) {
                  changed = false;
                  break;
                }
                if (previous.text.charAt(index + start) != state.text.charAt(index + newStart)) {
                  break;
                }
                index++;
              }
            }
            // This can also clear the flag, but only when it was already false.
            plugin.restartPending = changed;
          }
        }
      }
    }
    // Stored before applying, so the next call compares against this state.
    plugin.lastState = state;
    plugin.editable.setEditingState(state);
    // The restart follows the editable update, and clearing the flag makes it fire once.
    if (plugin.restartPending) {
      plugin.inputMethodManager.restartInput(view);
      plugin.restartPending = false;
    }
  }
  public void setRegistered(boolean registered) {
    r1.EmojiTextWatcher watcher = ((l4.EmojiEditTextHelper) value).helper.textWatcher;
    // No-op when already in the requested state. An init callback is removed from the shared
    // loader under its write lock before the flag flips, and turning registration on reprocesses
    // the text against the loader's current load state.
    if (watcher.registered != registered) {
      if (watcher.initCallback != null) {
        p1.EmojiLoader instance = p1.EmojiLoader.getInstance();
        r1.InitCallback initCallback = watcher.initCallback;
        Objects.requireNonNull(initCallback, "initCallback cannot be null");
        ReentrantReadWriteLock lock = instance.lock;
        lock.writeLock().lock();
        try {
          instance.initCallbacks.remove(initCallback);
        } finally {
          lock.writeLock().unlock();
        }
      }
      watcher.registered = registered;
      if (registered) {
        r1.EmojiTextWatcher.processTextOnLoad(watcher.editText, p1.EmojiLoader.getInstance().getLoadState());
      }
    }
  }
  public void setPaymentEnabled(boolean enabled) {
    ((WebSettingsBoundaryInterface) value).setPaymentRequestEnabled(enabled);
  }


  @Override
  public Object get() {
    // Kind 1 returns the Context's package name and rejects null; any other kind wraps the
    // provider's Scheduler in a new SchedulerHolder on each call.
    switch (kind) {
      case 1:
        String packageName = ((Context) ((kb.ContextProvider) value).get()).getPackageName();
        if (packageName == null) {
          NullChecks.throwNull("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
      default:
        Scheduler scheduler = (Scheduler) ((h9.SchedulerProvider) value).get();
        return new SchedulerHolder(scheduler);
    }
  }

  public void logEvent(String appId, String eventName, Bundle params) {
    // Kind 16 accepts only an empty appId and logs params as "_err" under "auto"; a non-empty
    // appId is logged as an error. Other kinds drop events with an empty appId, warning when a
    // service exists, and otherwise schedule an EventRecorder on the host.
    switch (kind) {
      case 16: {
        boolean empty = TextUtils.isEmpty(appId);
        MeasurementClient client = (MeasurementClient) value;
        if (!empty) {
          MeasurementLog.error("Unexpected call on client side");
          break;
        } else {
          client.logEvent("auto", "_err", params);
          break;
        }
      }
      default: {
        boolean empty = TextUtils.isEmpty(appId);
        MeasurementHost host = (MeasurementHost) value;
        if (empty) {
          MeasurementService service = host.service;
          if (service != null) {
            LogSinks logs = service.logs;
            MeasurementService.checkCreated(logs);
            logs.warn.log(eventName, "AppId not known when logging event");
          }
        } else {
          host.getScheduler().schedule(new EventRecorder(this, appId, eventName, params));
        }
      }
    }
  }

  public void logAudioSinkError(Exception exception) {
    Log.e("MediaCodecAudioRenderer", "Audio sink error", exception);
    AudioRenderer renderer = ((AudioRenderer) value);
    AudioEventDispatcher eventDispatcher = renderer.eventDispatcher;
    Handler handler = eventDispatcher.handler;
    // With no handler the error is only written to the log.
    if (handler != null) {
      handler.post(new AudioEventNotifier(eventDispatcher, exception, 8));
    }
  }

  @Override
  public void logClxEvent(Bundle bundle) {
    w7.AnalyticsConnectorImpl connector = (w7.AnalyticsConnectorImpl) value;
    if (!x7.AnalyticsRules.BLOCKED_ORIGINS.contains("clx") && !x7.AnalyticsRules.BLOCKED_NAMES.contains("_ae")) {
      FixedArray paramKeys = x7.AnalyticsRules.RESERVED_PARAM_KEYS;
      int count = paramKeys.size;
      for (int i = 0; i < count; i++) {
        if (bundle.containsKey((String) paramKeys.get(i))) {
          return;
        }
      }
      bundle.putLong("_r", 1L);
      connector.analytics.logEvent("clx", "_ae", bundle);
    }
  }

  /**
   * Must run on the scheduler thread, checked first. Each bundle key becomes a query parameter on
   * path, e.g. path "p" with {a:"1"} gives "p?a=1", stored with the current time that hasSession
   * and isSessionExpired read. An empty bundle or a disabled service stores nothing, leaving the
   * earlier timestamp.
   */
  public void recordDeepLink(String path, Bundle bundle)  {
    MeasurementService service = (MeasurementService) value;
    MeasurementScheduler scheduler = service.scheduler;
    MeasurementStore store = service.store;
    MeasurementService.checkCreated(scheduler);
    scheduler.checkOnThread();
    if (!service.isDisabled()) {
      String uri = null;
      if (!bundle.isEmpty()) {
        Uri.Builder builder = new Uri.Builder();
        builder.path(path);
        for (String key : bundle.keySet()) {
          builder.appendQueryParameter(key, bundle.getString(key));
        }
        uri = builder.build().toString();
      }
      if (!TextUtils.isEmpty(uri)) {
        MeasurementService.checkInitialized(store);
        store.deepLink.set(uri);
        h2.LongPreference timestamp = store.deepLinkTime;
        timestamp.set(System.currentTimeMillis());
      }
    }
  }
}

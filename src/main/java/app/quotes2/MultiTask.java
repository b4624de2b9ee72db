/*
 * Implements several callback interfaces in one object, and each constructor fixes the kind of
 * work it carries and the three objects it holds. For an event store, apply persists an event with
 * chunked payload and metadata rows, reads stored events back and reassembles their payloads,
 * builds client metrics from dropped-event counts, or records and then deletes events that reached
 * the retry limit. execute persists an event and schedules work for its transport context. handle
 * registers a deferred analytics listener, and onSuccess logs an in-app message dismissal or
 * render error once an installation id arrives. onComplete launches the in-app review flow.
 */
package app.quotes2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewFlowResultReceiver;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;
import com.google.firebase.inappmessaging.CampaignAnalytics;
import com.google.firebase.inappmessaging.DismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason;
import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient.EngagementMetricsLoggerInterface;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector.ProxyAnalyticsConnectorHandle;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import listeners.MultiTaskHandler;

/** MultiTask consolidates several callbacks in one class; {@code kind} selects which one runs. */
public final class MultiTask
    implements OnCompleteListener,
    SynchronizationGuard.CriticalSection,
    SQLiteEventStore.Function,
    OnSuccessListener,
    Deferred.DeferredHandler {
  /**
   * kind is set by the constructor and picks the branch in apply and onSuccess. owner, payload and
   * extra are cast back to the types that constructor took. execute, handle and onComplete do not
   * check kind.
   */
  public final int kind;
  /**
   * The object whose state a method reads or writes: an event store, a scheduler, an analytics
   * proxy handle, a metrics client, or an AdConfig, depending on the constructor.
   */
  public final Object owner;
  public final Object payload;
  public final Object extra;

  @Override
  public Object apply(Object argument) {
    // Cast before the switch, so every kind reaching apply needs a SQLiteEventStore owner (kinds 2
    // to 5). Kind 5 runs the default branch.
    SQLiteEventStore store = (SQLiteEventStore) owner;
    switch (kind) {
      case 2:
      {
        String sql = (String) payload;
        String query = (String) extra;
        SQLiteDatabase db = (SQLiteDatabase) argument;
        // payload runs first; the extra query then sees its effect. Each row passes column 0 as
        // int and column 1 as string to store.recordLogEventDropped.
        db.compileStatement(sql).execute();
        Cursor cursor = db.rawQuery(query, null);
        try {
          while (cursor.moveToNext()) {
            store.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED,
                cursor.getString(1));
          }
        } finally {
          // The finally block closes the cursor even when recording a drop throws.
          cursor.close();
        }
        // Events with 16 or more attempts are deleted only after their drops have been recorded,
        // so the query above must run before this delete.
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
      }
      case 3:
      {
        List result = (List) payload;
        TransportContext transportContext = (TransportContext) extra;
        // Here argument is a cursor over events rows, read by index: 0 id, 1 transport name, 2
        // event time, 3 uptime, 4 encoding, 5 inline payload, 6 code, 7 inline flag.
        Cursor cursor = (Cursor) argument;
        while (cursor.moveToNext()) {
          long id = cursor.getLong(0);
          boolean inline = cursor.getInt(7) != 0;
          EventInternal.Builder eventBuilder = EventInternal.builder();
          eventBuilder.setTransportName(cursor.getString(1));
          eventBuilder.setEventMillis(cursor.getLong(2));
          eventBuilder.setUptimeMillis(cursor.getLong(3));
          if (inline) {
            String encoding = cursor.getString(4);
            Encoding payloadEncoding =
                encoding == null ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(encoding);
            byte[] bytes = cursor.getBlob(5);
            eventBuilder.setEncodedPayload(new EncodedPayload(payloadEncoding, bytes));
          } else {
            String encoding = cursor.getString(4);
            Encoding payloadEncoding =
                encoding == null ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(encoding);
            // Chunks are fetched ordered by sequence_num, so concatenating them restores the
            // original byte order.
            Cursor payloadCursor = store.getDb()
                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                    new String[]{String.valueOf(id)}, null, null, "sequence_num");
            byte[] bytes;
            try {
              ArrayList chunks = new ArrayList<>();
              int totalLength = 0;
              while (payloadCursor.moveToNext()) {
                byte[] chunk = payloadCursor.getBlob(0);
                chunks.add(chunk);
                totalLength += chunk.length;
              }
              // This takes two passes: sum the chunk lengths, then copy each chunk into one array.
              // For example, chunks of 100, 100 and 50 bytes give a 250-byte payload written at
              // offsets 0, 100 and 200; with no chunk rows the payload is empty.
              bytes = new byte[totalLength];
              int offset = 0;
              for (int i = 0; i < chunks.size(); i++) {
                byte[] chunk = (byte[]) chunks.get(i);
                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                offset += chunk.length;
              }
            } finally {
              payloadCursor.close();
            }
            eventBuilder.setEncodedPayload(new EncodedPayload(payloadEncoding, bytes));
          }
          // The code is set only when the column is non-null, so a missing code stays unset on the
          // builder.
          if (!cursor.isNull(6)) {
            Integer code = cursor.getInt(6);
            eventBuilder.code = code;
          }
          EventInternal event = eventBuilder.build();
          // Every row is appended to the caller's list with the same transport context; the result
          // comes back through that list, and the method returns null.
          result.add(new PersistedEvent(id, transportContext, event));
        }
        return null;
      }
      case 4:
      {
        Map droppedEvents = (Map) payload;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) extra;
        // Each cursor row holds a log source name, a numeric drop reason and a dropped count.
        Cursor cursor = (Cursor) argument;
        while (cursor.moveToNext()) {
          String name = cursor.getString(0);
          int reasonInt = cursor.getInt(1);
          LogEventDropped.Reason reason;
          // Stored numbers 1 to 6 map to named reasons. Zero and any other value become
          // REASON_UNKNOWN, and only the nonzero unknowns are logged.
          switch (reasonInt) {
            case 1:
              reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
              break;
            case 2:
              reason = LogEventDropped.Reason.CACHE_FULL;
              break;
            case 3:
              reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
              break;
            case 4:
              reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
              break;
            case 5:
              reason = LogEventDropped.Reason.INVALID_PAYLOD;
              break;
            case 6:
              reason = LogEventDropped.Reason.SERVER_ERROR;
              break;
            case 0:
            default:
              if (reasonInt != 0) {
                Logging.d("SQLiteEventStore",
                        "%d is not valid. No matched LogEventDropped-Reason found. Treated "
                                + "it as REASON_UNKNOWN",
                        reasonInt);
              }
              reason = LogEventDropped.Reason.REASON_UNKNOWN;
          }
          long eventsDroppedCount = cursor.getLong(2);
          // Counts are grouped by log source name, and the list is created the first time a name
          // appears. Repeated names add more entries to the same list, and entries already in the
          // map are kept.
          if (!droppedEvents.containsKey(name)) {
            droppedEvents.put(name, new ArrayList());
          }
          ((List) droppedEvents.get(name)).add(new LogEventDropped(eventsDroppedCount, reason));
        }
        for (Map.Entry entry : (Set<Map.Entry>) droppedEvents.entrySet()) {
          String key = (String) entry.getKey();
          // Each group is added to builder.logSourceMetrics as a read-only list.
          List events = Collections.unmodifiableList((List) entry.getValue());
          LogSourceMetrics logSourceMetrics = new LogSourceMetrics(key, events);
          builder.logSourceMetrics.add(logSourceMetrics);
        }
        // The time window runs from the last recorded metrics upload to now, and the stored time
        // is read inside a transaction.
        long now = store.clock.getTime();
        SQLiteDatabase db = store.getDb();
        db.beginTransaction();
        TimeWindow timeWindow;
        try {
          Cursor stateCursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
              new String[0]);
          try {
            // Only the first row is read, since LIMIT 1 returns at most one.
            stateCursor.moveToNext();
            long lastUploadMs = stateCursor.getLong(0);
            timeWindow = new TimeWindow(lastUploadMs, now);
          } finally {
            stateCursor.close();
          }
          // Marking the transaction successful lets endTransaction commit; if the read throws, the
          // transaction ends without being marked.
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        builder.window = timeWindow;
        long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Used storage is page_size times page_count; for example, 4096-byte pages times 250 pages
        // gives 1024000 bytes.
        long usedBytes = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        // The limit reported here comes from EventStoreConfig.DEFAULT, while the persist branch
        // checks store.config.
        long maxBytes = EventStoreConfig.DEFAULT.getMaxStorageSizeInBytes();
        StorageMetrics storageMetrics = new StorageMetrics(usedBytes, maxBytes);
        builder.globalMetrics = new GlobalMetrics(storageMetrics);
        builder.appNamespace = store.namespace.get();
        // Returns a new ClientMetrics whose log source list is wrapped read-only; the builder's
        // fields are copied into it.
        return new ClientMetrics(builder.window, Collections.unmodifiableList(builder.logSourceMetrics),
            builder.globalMetrics, builder.appNamespace);
      }
      default:
      {
        EventInternal event = (EventInternal) payload;
        TransportContext transportContext = (TransportContext) extra;
        SQLiteDatabase database = (SQLiteDatabase) argument;
        // Checked before any insert: at or above store.config.getMaxStorageSizeInBytes(), one
        // CACHE_FULL drop is passed to store.recordLogEventDropped, nothing is written and -1 is
        // returned.
        long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
        Long newRowId;
        if (store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            >= store.config.getMaxStorageSizeInBytes()) {
          store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, event.getTransportName());
          newRowId = -1L;
        } else {
          // Reuses the transport context row when one exists. Otherwise it inserts a row with the
          // priority as an int, next_request_ms 0 and Base64 extras when present, and uses the new
          // row id.
          Long existingContextId = store.getTransportContextId(database, transportContext);
          long contextId;
          if (existingContextId != null) {
            contextId = existingContextId;
          } else {
            ContentValues values = new ContentValues();
            values.put("backend_name", transportContext.getBackendName());
            values.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
            values.put("next_request_ms", 0);
            if (transportContext.getExtras() != null) {
              // Base64.DEFAULT inserts line breaks in long output.
              values.put("extras", Base64.encodeToString(transportContext.getExtras(), Base64.DEFAULT));
            }
            contextId = database.insert("transport_contexts", null, values);
          }
          int maxBlobSize = store.config.getMaxBlobByteSizePerRow();
          byte[] bytes = event.getEncodedPayload().bytes;
          // Payloads up to maxBlobSize bytes are stored inline in the events row. Larger ones
          // leave the payload column as an empty array and go to event_payloads.
          boolean inline = bytes.length <= maxBlobSize;
          ContentValues values = new ContentValues();
          values.put("context_id", Long.valueOf(contextId));
          values.put("transport_name", event.getTransportName());
          values.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
          values.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
          values.put("payload_encoding", event.getEncodedPayload().encoding.name);
          values.put("code", event.getCode());
          // New events start at zero attempts; the kind 2 cleanup deletes them once they reach 16.
          values.put("num_attempts", 0);
          values.put("inline", Boolean.valueOf(inline));
          values.put("payload", inline ? bytes : new byte[0]);
          long eventId = database.insert("events", null, values);
          if (!inline) {
            // Payloads larger than the blob limit are stored in numbered chunks.
            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
            for (int i = 1; i <= chunkCount; i++) {
              byte[] chunk = Arrays.copyOfRange(bytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, bytes.length));
              ContentValues chunkValues = new ContentValues();
              chunkValues.put("event_id", Long.valueOf(eventId));
              // sequence_num starts at 1 and gives the order in which kind 3 reads the chunks
              // back.
              chunkValues.put("sequence_num", Integer.valueOf(i));
              chunkValues.put("bytes", chunk);
              database.insert("event_payloads", null, chunkValues);
            }
          }
          // Each metadata entry becomes one event_metadata row linked to the new event id.
          for (Map.Entry entry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", Long.valueOf(eventId));
            metadataValues.put("name", (String) entry.getKey());
            metadataValues.put("value", (String) entry.getValue());
            database.insert("event_metadata", null, metadataValues);
          }
          newRowId = eventId;
        }
        // Returns the new events row id, or -1 when storage was full and nothing was written.
        return newRowId;
      }
    }
  }

  @Override
  public Object execute() {
    // Persists the event before asking the work scheduler to run for its transport context, so the
    // scheduled work can find the event already stored.
    DefaultScheduler scheduler = (DefaultScheduler) owner;
    TransportContext transportContext = (TransportContext) payload;
    EventInternal event = (EventInternal) extra;
    scheduler.eventStore.persist(transportContext, event);
    scheduler.workScheduler.schedule(transportContext, 1);
    return null;
  }

  @Override
  public void handle(Provider getter) {
    ProxyAnalyticsConnectorHandle proxyHandle = (ProxyAnalyticsConnectorHandle) owner;
    String name = (String) payload;
    AnalyticsConnectorListener analyticsListener = (AnalyticsConnectorListener) extra;
    // Does nothing when proxyHandle.instance is already UNREGISTERED.
    if (proxyHandle.instance != ProxyAnalyticsConnectorHandle.UNREGISTERED) {
      AnalyticsConnector analytics = (AnalyticsConnector) getter.get();
      AnalyticsConnectorHandle analyticsHandle =
          analytics.registerAnalyticsConnectorListener(name, analyticsListener);
      proxyHandle.instance = analyticsHandle;
      // proxyHandle.instance is set before the lock. Pending entries go to the new listener once,
      // then the set is replaced so they are not passed again.
      synchronized (proxyHandle) {
        if (!proxyHandle.eventNames.isEmpty()) {
          analyticsHandle.registerEventNames(proxyHandle.eventNames);
          proxyHandle.eventNames = new HashSet<>();
        }
      }
    }
  }

  @Override

  public void onSuccess(Object result) {
    // Kind 6 records the dismiss type. Every other kind takes the render-error branch, which
    // expects the arguments of the kind 7 constructor.
    switch (kind) {
      case 6:
        {
          MetricsLoggerClient owner = (MetricsLoggerClient) this.owner;
          InAppMessage message = (InAppMessage) payload;
          InAppMessagingDismissType dismissType = (InAppMessagingDismissType) extra;
          String installationId = (String) result;
          EngagementMetricsLoggerInterface transport = owner.engagementMetricsLogger;
          // Maps the display callback's dismiss type to the logged enum through the client's
          // static table.
          DismissType loggedDismissType = MetricsLoggerClient.dismissTransform.get(dismissType);
          GeneratedMessageLite.Builder content = owner.createCampaignAnalyticsBuilder(message, installationId);
          // copyOnWrite prepares the builder's instance for the direct field write through
          // CampaignAnalytics that follows.
          content.copyOnWrite();
          CampaignAnalytics.setDismissType((CampaignAnalytics) content.instance, loggedDismissType);
          // The built message is serialized, and its bytes go to the engagement logger.
          byte[] payload = content.build().toByteArray();
          transport.logEvent(payload);
          return;
        }
      default:
        {
          MetricsLoggerClient owner = (MetricsLoggerClient) this.owner;
          InAppMessage message = (InAppMessage) payload;
          InAppMessagingErrorReason errorReason = (InAppMessagingErrorReason) extra;
          String installationId = (String) result;
          EngagementMetricsLoggerInterface transport = owner.engagementMetricsLogger;
          // The render error reason is mapped to the logged enum through the client's static
          // table, as in the dismiss branch.
          RenderErrorReason renderErrorReason = MetricsLoggerClient.errorTransform.get(errorReason);
          GeneratedMessageLite.Builder content = owner.createCampaignAnalyticsBuilder(message, installationId);
          content.copyOnWrite();
          CampaignAnalytics.setRenderErrorReason((CampaignAnalytics) content.instance, renderErrorReason);
          byte[] payload = content.build().toByteArray();
          transport.logEvent(payload);
          return;
        }
    }
  }
  /**
   * Called when the review info request completes.
   *
   * @param info the completed review info task
   */
  @Override
  public void onComplete(Task info) {
    AdConfig adConfig = (AdConfig) owner;
    Activity activity = (Activity) payload;
    ReviewManager playCore = (ReviewManager) extra;

    if (info.isSuccessful()) {
      ReviewInfo reviewInfo = (ReviewInfo) info.getResult();
      Task flowTask;
      // A no-op review info yields a task that is already complete, so the listener below still
      // runs without showing any UI.
      if (reviewInfo.isNoOp()) {
        flowTask = new Task<>();
        flowTask.setResult(null);
      } else {
        // Ask installed Google Play to show the in-app review dialog over the current Activity.
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskCompletionSource completionSource = new TaskCompletionSource<>();
        // The receiver posts on playCore.handler; completionSource's task becomes flowTask.
        intent.putExtra("result_receiver", new ReviewFlowResultReceiver(playCore.handler, completionSource));
        activity.startActivity(intent);
        flowTask = completionSource.task;
      }
      // Both paths end in a task whose completion is handed to a MultiTaskHandler built with the
      // same AdConfig.
      flowTask.addOnCompleteListener(new MultiTaskHandler(adConfig));
    } else {

      // Review info is unavailable; use the fallback.
      ReviewFallback.show(adConfig.context);
    }
  }


  /**
   * Kind 0, used by onComplete; the AdConfig also supplies the context for the fallback when
   * review info is unavailable.
   */
  public MultiTask(AdConfig adConfig, Activity activity, ReviewManager playCore) {
    kind = 0;
    owner = adConfig;
    payload = activity;
    extra = playCore;
  }
  /**
   * Kind 1, used by execute, which persists the event through the scheduler's event store.
   */
  public MultiTask(DefaultScheduler owner, TransportContext transportContext, EventInternal event) {
    this.kind = 1;
    this.owner = owner;
    this.payload = transportContext;
    this.extra = event;
  }

  /**
   * Kind 2: sql runs as a statement, then query selects the rows whose counts are recorded as
   * retry-limit drops.
   */
  public MultiTask(SQLiteEventStore store, String sql, String query) {
    this.kind = 2;
    owner = store;
    payload = sql;
    extra = query;
  }
  /**
   * Kind 3: result receives a PersistedEvent for each events row in the cursor passed to apply.
   */
  public MultiTask(SQLiteEventStore store, List result, TransportContext transportContext) {
    this.kind = 3;
    this.owner = store;
    this.payload = result;
    this.extra = transportContext;
  }

  /**
   * Kind 4: the map collects drop counts by log source, and the builder is filled and read to
   * produce the returned ClientMetrics.
   */
  public MultiTask(SQLiteEventStore store, Map droppedEventsByBackend, ClientMetrics.Builder builder) {
    this.kind = 4;
    owner = store;
    payload = droppedEventsByBackend;
    extra = builder;
  }

  /**
   * Kind 5, which reaches apply's default branch and persists the event under the transport
   * context.
   */
  public MultiTask(SQLiteEventStore store, EventInternal event, TransportContext transportContext) {
    this.kind = 5;
    owner = store;
    payload = event;
    extra = transportContext;
  }

  /**
   * Sets kind 7; onSuccess treats any kind other than 6 as a render error, which matches this
   * constructor's arguments.
   */
  public MultiTask(MetricsLoggerClient owner, InAppMessage message, InAppMessagingErrorReason errorReason) {
    this.kind = 7;
    this.owner = owner;
    this.payload = message;
    this.extra = errorReason;
  }

  public MultiTask(MetricsLoggerClient owner, InAppMessage message, InAppMessagingDismissType dismissType) {
    this.kind = 6;
    this.owner = owner;
    this.payload = message;
    this.extra = dismissType;
  }

  /**
   * Kind 8, used by handle to register the listener under the given name once the connector is
   * available.
   */
  public MultiTask(
      ProxyAnalyticsConnectorHandle owner, String name, AnalyticsConnectorListener analyticsListener) {
    this.kind = 8;
    this.owner = owner;
    this.payload = name;
    this.extra = analyticsListener;
  }
}

package app.quotes2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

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
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import f.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import listeners.MultiTaskHandler;

import m9.w_2;

import n3.l_2;
import n3.m_2;
import n3.q_2;

import u3.s_2;

import x8.o0_2;
import x8.u0_2;

/** MultiTask consolidates several callbacks in one class; {@code kind} selects which one runs. */
public final class MultiTask
    implements OnCompleteListener,
    v3.b_2.a_2,
    s_2.b_2,
    OnSuccessListener,
    Deferred.DeferredHandler {
  /**
   * kind is set by the constructor and picks the branch in b and f. owner, payload and extra are
   * cast back to the types that constructor took. c, e and g do not check kind.
   */
  public final int kind;
  public final Object owner;
  public final Object payload;
  public final Object extra;

  @Override
  public Object b(Object argument) {
    // Cast before the switch, so every kind reaching b needs an s_2 owner (kinds 2 to 5). Kind 5
    // runs the default branch.
    s_2 thiz = (s_2) owner;
    switch (kind) {
      case 2:
      {
        String sql = (String) payload;
        String query = (String) extra;
        SQLiteDatabase db = (SQLiteDatabase) argument;
        // payload runs first; the extra query then sees its effect. Each row passes column 0 as
        // int and column 1 as string to thiz.k.
        db.compileStatement(sql).execute();
        Cursor cursor = db.rawQuery(query, null);
        try {
          while (cursor.moveToNext()) {
            thiz.k(cursor.getInt(0), r3.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
          }
        } finally {
          // Closed even if the loop throws.
          cursor.close();
        }
        // Runs after the loop, so rows are passed on before rows with 16 or more attempts are
        // deleted.
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
      }
      case 3:
      {
        List result = (List) payload;
        q_2 persistedEvents = (q_2) extra;
        Cursor cursor = (Cursor) argument;
        while (cursor.moveToNext()) {
          long id = cursor.getLong(0);
          // Column 7 nonzero: the payload is in column 5. Zero: it is rebuilt from event_payloads.
          boolean inline = cursor.getInt(7) != 0;
          m_2.a_2 eventBuilder = m_2.a();
          eventBuilder.f(cursor.getString(1));
          eventBuilder.e(cursor.getLong(2));
          eventBuilder.g(cursor.getLong(3));
          if (inline) {
            String encoding = cursor.getString(4);
            k3.b_2 payloadEncoding = encoding == null ? s_2.s : new k3.b_2(encoding);
            byte[] bytes = cursor.getBlob(5);
            eventBuilder.d(new l_2(payloadEncoding, bytes));
          } else {
            String encoding = cursor.getString(4);
            k3.b_2 payloadEncoding = encoding == null ? s_2.s : new k3.b_2(encoding);
            Cursor payloadCursor = thiz.I()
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
              // Two passes: sum the lengths, then copy. E.g. chunks of 1000, 1000 and 500 bytes
              // give 2500 bytes at offsets 0, 1000 and 2000. No chunk rows give an empty array.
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
            eventBuilder.d(new l_2(payloadEncoding, bytes));
          }
          // getInt would read a null as 0, so code is set only when the column is present.
          if (!cursor.isNull(6)) {
            Integer code = cursor.getInt(6);
            ((n3.h_2.b_2) eventBuilder).b = code;
          }
          m_2 event = eventBuilder.b();
          result.add(new u3.b_2(id, persistedEvents, event));
        }
        return null;
      }
      case 4:
      {
        Map droppedEvents = (Map) payload;
        r3.a_2.a_3 builder = (r3.a_2.a_3) extra;
        Cursor cursor = (Cursor) argument;
        while (cursor.moveToNext()) {
          String name = cursor.getString(0);
          int reasonInt = cursor.getInt(1);
          r3.c_2.a_2 reason;
          // Stored values 1 to 6 map to named reasons. 0 and any other value become
          // REASON_UNKNOWN, logged only when nonzero.
          switch (reasonInt) {
            case 1:
              reason = r3.c_2.a_2.MESSAGE_TOO_OLD;
              break;
            case 2:
              reason = r3.c_2.a_2.CACHE_FULL;
              break;
            case 3:
              reason = r3.c_2.a_2.PAYLOAD_TOO_BIG;
              break;
            case 4:
              reason = r3.c_2.a_2.MAX_RETRIES_REACHED;
              break;
            case 5:
              reason = r3.c_2.a_2.INVALID_PAYLOD;
              break;
            case 6:
              reason = r3.c_2.a_2.SERVER_ERROR;
              break;
            case 0:
            default:
              if (reasonInt != 0) {
                k_2.a("SQLiteEventStore",
                        "%d is not valid. No matched LogEventDropped-Reason found. Treated "
                                + "it as REASON_UNKNOWN",
                        reasonInt);
              }
              reason = r3.c_2.a_2.REASON_UNKNOWN;
          }
          long timestamp = cursor.getLong(2);
          // Reasons are grouped by the name in column 0; a group's list is created on first sight.
          if (!droppedEvents.containsKey(name)) {
            droppedEvents.put(name, new ArrayList());
          }
          ((List) droppedEvents.get(name)).add(new r3.c_2(timestamp, reason));
        }
        for (Map.Entry entry : (Set<Map.Entry>) droppedEvents.entrySet()) {
          String key = (String) entry.getKey();
          // Each group is added to builder.b as a read-only list.
          List events = Collections.unmodifiableList((List) entry.getValue());
          r3.d_2 logSource = new r3.d_2(key, events);
          builder.b.add(logSource);
        }
        long now = thiz.o.a();
        SQLiteDatabase db = thiz.I();
        // endTransaction in finally runs even if the read throws; the transaction then ends
        // unsuccessful.
        db.beginTransaction();
        r3.f_2 timeWindow;
        try {
          Cursor stateCursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
              new String[0]);
          try {
            // Assumes global_log_event_state has a row; with none, getLong on the unpositioned
            // cursor throws.
            stateCursor.moveToNext();
            long lastUploadMs = stateCursor.getLong(0);
            timeWindow = new r3.f_2(lastUploadMs, now);
          } finally {
            stateCursor.close();
          }
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        builder.a = timeWindow;
        long pageCount = thiz.I().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Size is page_size times page_count; e.g. 4096-byte pages times 250 pages give 1024000
        // bytes.
        long usedBytes = thiz.I().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxBytes = ((u3.a_2) u3.e_2.a).b;
        r3.e_2 storageMetrics = new r3.e_2(usedBytes, maxBytes);
        builder.c = new r3.b_2(storageMetrics);
        builder.d = thiz.r.get();
        return new r3.a_2(builder.a, Collections.unmodifiableList(builder.b), builder.c, builder.d);
      }
      default:
      {
        m_2 event = (m_2) payload;
        q_2 transportContext = (q_2) extra;
        SQLiteDatabase database = (SQLiteDatabase) argument;
        // Checked before any insert: at or above thiz.q.e(), one CACHE_FULL drop is passed to
        // thiz.k, nothing is written and -1 is returned.
        long pageCount = thiz.I().compileStatement("PRAGMA page_count").simpleQueryForLong();
        Long newRowId;
        if (thiz.I().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            >= thiz.q.e()) {
          thiz.k(1L, r3.c_2.a_2.CACHE_FULL, event.h());
          newRowId = -1L;
        } else {
          // Reuses a found transport_contexts row; otherwise inserts one with next_request_ms 0.
          Long existingContextId = thiz.O(database, transportContext);
          long contextId;
          if (existingContextId != null) {
            contextId = existingContextId;
          } else {
            ContentValues values = new ContentValues();
            values.put("backend_name", transportContext.b());
            values.put("priority", Integer.valueOf(x3.a_2.a(transportContext.d())));
            values.put("next_request_ms", 0);
            if (transportContext.c() != null) {
              // Flag 0 is Base64.DEFAULT, which inserts line breaks in long output.
              values.put("extras", Base64.encodeToString(transportContext.c(), 0));
            }
            contextId = database.insert("transport_contexts", null, values);
          }
          int maxBlobSize = thiz.q.d();
          byte[] bytes = event.e().b;
          // A payload exactly maxBlobSize long stays inline. Larger ones leave an empty payload
          // column.
          boolean inline = bytes.length <= maxBlobSize;
          ContentValues values = new ContentValues();
          values.put("context_id", Long.valueOf(contextId));
          values.put("transport_name", event.h());
          values.put("timestamp_ms", Long.valueOf(event.f()));
          values.put("uptime_ms", Long.valueOf(event.i()));
          values.put("payload_encoding", event.e().a.a);
          values.put("code", event.d());
          values.put("num_attempts", 0);
          values.put("inline", Boolean.valueOf(inline));
          values.put("payload", inline ? bytes : new byte[0]);
          // The events row goes in first because its id keys the chunk and metadata rows.
          long eventId = database.insert("events", null, values);
          if (!inline) {
            // Payloads larger than the blob limit are stored in numbered chunks.
            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
            for (int i = 1; i <= chunkCount; i++) {
              // E.g. 2500 bytes with maxBlobSize 1000 gives 3 chunks: [0,1000), [1000,2000),
              // [2000,2500). sequence_num starts at 1.
              byte[] chunk = Arrays.copyOfRange(bytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, bytes.length));
              ContentValues chunkValues = new ContentValues();
              chunkValues.put("event_id", Long.valueOf(eventId));
              chunkValues.put("sequence_num", Integer.valueOf(i));
              chunkValues.put("bytes", chunk);
              database.insert("event_payloads", null, chunkValues);
            }
          }
          // One event_metadata row per map entry; an empty map adds none.
          for (Map.Entry entry : Collections.unmodifiableMap(event.c()).entrySet()) {
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", Long.valueOf(eventId));
            metadataValues.put("name", (String) entry.getKey());
            metadataValues.put("value", (String) entry.getValue());
            database.insert("event_metadata", null, metadataValues);
          }
          newRowId = eventId;
        }
        return newRowId;
      }
    }
  }

  @Override
  public Object c() {
    // Valid only for the kind 1 constructor; other kinds fail the cast.
    s3.b_2 thiz = (s3.b_2) owner;
    q_2 transportContext = (q_2) payload;
    m_2 event = (m_2) extra;
    thiz.d.E(transportContext, event);
    thiz.a.b(transportContext, 1);
    return null;
  }

  @Override
  public void handle(Provider getter) {
    u0_2.b_2 thiz = (u0_2.b_2) owner;
    String name = (String) payload;
    AnalyticsConnectorListener analyticsListener = (AnalyticsConnectorListener) extra;
    // Does nothing when thiz.b is already u0_2.b_2.c.
    if (thiz.b != u0_2.b_2.c) {
      AnalyticsConnector analytics = (AnalyticsConnector) getter.get();
      AnalyticsConnectorHandle analyticsHandle = analytics.registerAnalyticsConnectorListener(name, analyticsListener);
      thiz.b = analyticsHandle;
      // thiz.b is set before the lock. Pending entries go to the new listener once, then the set
      // is replaced so they are not passed again.
      synchronized (thiz) {
        if (!thiz.a.isEmpty()) {
          analyticsHandle.registerEventNames(thiz.a);
          thiz.a = new HashSet<>();
        }
      }
    }
  }

  @Override

  public void onSuccess(Object triggeringEvent) {
    switch (kind) {
      case 6:
        {
          o0_2 owner = (o0_2) this.owner;
          b9.h_2 wrappedCampaign = (b9.h_2) payload;
          com.google.firebase.inappmessaging.e_2.b_2 supportedContentType =
              (com.google.firebase.inappmessaging.e_2.b_2) extra;
          String projectNumber = (String) triggeringEvent;
          o0_2.b_2 transport = owner.a;
          com.google.firebase.inappmessaging.f_2 fetchErrorCode =
              (com.google.firebase.inappmessaging.f_2) ((HashMap) o0_2.g).get(supportedContentType);
          w_2.a_2 content = owner.a(wrappedCampaign, projectNumber);
          content.l();
          m8.a_2.z((m8.a_2) content.o, fetchErrorCode);
          byte[] payload = ((m8.a_2) content.j()).f();
          ((MultiTaskHandler) transport).f(payload);
          return;
        }
      default:
        {
          o0_2 owner = (o0_2) this.owner;
          b9.h_2 wrappedCampaign = (b9.h_2) payload;
          com.google.firebase.inappmessaging.e_2.a_2 errorDecodingContentType =
              (com.google.firebase.inappmessaging.e_2.a_2) extra;
          String projectNumber = (String) triggeringEvent;
          o0_2.b_2 transport = owner.a;
          com.google.firebase.inappmessaging.b_2 fetchErrorCode =
              (com.google.firebase.inappmessaging.b_2) ((HashMap) o0_2.h).get(errorDecodingContentType);
          w_2.a_2 content = owner.a(wrappedCampaign, projectNumber);
          content.l();
          m8.a_2.y((m8.a_2) content.o, fetchErrorCode);
          byte[] payload = ((m8.a_2) content.j()).f();
          ((MultiTaskHandler) transport).f(payload);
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
    // Valid only for the kind 0 constructor.
    AdConfig adConfig = (AdConfig) owner;
    Activity activity = (Activity) payload;
    ReviewManager playCore = (ReviewManager) extra;

    if (info.isSuccessful()) {
      ReviewInfo reviewInfo = (ReviewInfo) info.getResult();
      Task flowTask;
      if (reviewInfo.isNoOp()) {
        flowTask = new Task<>();
        // A task already given a null result, so the listener below is attached on both paths.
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
      flowTask.addOnCompleteListener(new MultiTaskHandler(adConfig));
    } else {

      // Review info is unavailable; use the fallback.
      ReviewFallback.show(adConfig.context);
    }
  }


  public MultiTask(AdConfig adConfig, Activity activity, ReviewManager playCore) {
    kind = 0;
    owner = adConfig;
    payload = activity;
    extra = playCore;
  }
  public MultiTask(s3.b_2 owner, q_2 transportContext, m_2 event) {
    this.kind = 1;
    this.owner = owner;
    this.payload = transportContext;
    this.extra = event;
  }

  public MultiTask(s_2 thiz, String sql, String val) {
    this.kind = 2;
    owner = thiz;
    payload = sql;
    extra = val;
  }
  public MultiTask(s_2 thiz, List result, q_2 persistedEvents) {
    this.kind = 3;
    this.owner = thiz;
    this.payload = result;
    this.extra = persistedEvents;
  }

  public MultiTask(s_2 thiz, Map droppedEventsByBackend, r3.a_2.a_3 builder) {
    this.kind = 4;
    owner = thiz;
    payload = droppedEventsByBackend;
    extra = builder;
  }

  public MultiTask(s_2 thiz, m_2 event, q_2 transportContext) {
    this.kind = 5;
    owner = thiz;
    payload = event;
    extra = transportContext;
  }

  /**
   * Only the third parameter's type picks kind 7 over kind 6; a bare null there does not compile
   * as ambiguous.
   */
  public MultiTask(o0_2 owner, b9.h_2 triggeredInAppMessage, com.google.firebase.inappmessaging.e_2.a_2 errorDecodingContentType) {
    this.kind = 7;
    this.owner = owner;
    this.payload = triggeredInAppMessage;
    this.extra = errorDecodingContentType;
  }

  public MultiTask(o0_2 owner, b9.h_2 triggeringEvent, com.google.firebase.inappmessaging.e_2.b_2 fetchErrorCode) {
    this.kind = 6;
    this.owner = owner;
    this.payload = triggeringEvent;
    this.extra = fetchErrorCode;
  }

  public MultiTask(u0_2.b_2 owner, String name, AnalyticsConnectorListener analyticsListener) {
    this.kind = 8;
    this.owner = owner;
    this.payload = name;
    this.extra = analyticsListener;
  }
}

/*
 * Exercises an SQLite event store: persisting events inline or split into payload chunks, reading
 * them back through MultiTask, dropping events for a full store or too many retries, building
 * client metrics from drop counts, and scheduling through MultiTaskHandler. Each test gets a fresh
 * store whose clock always reads 1000 ms, whose blob limit is 4 bytes and whose storage limit is 1
 * MiB unless a test replaces it. The count and load helpers query the store's own database, so the
 * assertions check its tables directly.
 */
package app.quotes2;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportImpl;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import listeners.MultiTaskHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The event store callbacks of MultiTask and MultiTaskHandler on the stand-in SQLite event store. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    /**
     * The two contexts differ in extras and priority, so persisting to both creates two
     * transport_contexts rows.
     */
    static final TransportContext CONTEXT = new TransportContext("cct", new byte[] {1, 2}, Priority.HIGHEST);
    static final TransportContext OTHER_CONTEXT = new TransportContext("cct", null, Priority.DEFAULT);

    /**
     * Collects each scheduler call as a pair of its context and attempt number.
     */
    final List<Object[]> scheduled = new ArrayList<>();
    /**
     * A test may replace this field with a smaller store; count and load always read whichever
     * store it holds at the time.
     */
    SQLiteEventStore store = store(1 << 20, 4);

    /**
     * The clock returns 1000 and the namespace supplier returns "namespace"; the metrics test
     * expects both values back.
     */
    static SQLiteEventStore store(long maxStorageBytes, int maxBlobBytes) {
        return new SQLiteEventStore(RuntimeEnvironment.getApplication(), () -> 1000L,
                new EventStoreConfig(maxStorageBytes, maxBlobBytes), () -> "namespace");
    }

    /**
     * Builds an event with fixed event and uptime millis and a json payload made of the given ints
     * cast to bytes, setting the code straight on the builder so that null leaves the event
     * without one.
     */
    static EventInternal event(String name, Integer code, int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        EventInternal.Builder builder = EventInternal.builder();
        builder.setTransportName(name).setEventMillis(10).setUptimeMillis(20).setEncodedPayload(new EncodedPayload(new Encoding("json"), bytes));
        builder.code = code;
        return builder.build();
    }

    /**
     * Runs a query that yields one number, binding arguments from position 1 because SQLite
     * numbers its parameters from 1.
     */
    long count(String sql, Object... arguments) {
        SQLiteStatement statement = store.getDb().compileStatement(sql);
        for (int i = 0; i < arguments.length; i++) {
            DatabaseUtils.bindObjectToProgram(statement, i + 1, arguments[i]);
        }
        return statement.simpleQueryForLong();
    }

    /**
     * Reads every event row in id order and lets MultiTask turn each into a persisted event for
     * the given context, with payloads stored in chunks returned whole.
     */
    List<PersistedEvent> load(TransportContext context) {
        List<PersistedEvent> events = new ArrayList<>();
        Cursor cursor = store.getDb().rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding,"
                + " payload, code, inline FROM events ORDER BY _id", null);
        new MultiTask(store, events, context).apply(cursor);
        return events;
    }

    @Test
    public void persistsInlineUpToTheRowLimitAndInChunksBeyondThenLoadsThemWhole() {
        EventInternal withMetadata = event("log", 7, 1, 2, 3, 4);
        withMetadata.getMetadata().put("sdk", "1.0");
        store.persist(CONTEXT, withMetadata);
        // Nine bytes exceed the 4-byte limit, so this event keeps an empty payload column and its
        // bytes go to chunks of 4, 4 and 1.
        store.persist(CONTEXT, event("log", null, 1, 2, 3, 4, 5, 6, 7, 8, 9));

        assertEquals(1, count("SELECT COUNT(*) FROM transport_contexts"));
        assertEquals(1, count("SELECT COUNT(*) FROM events WHERE inline AND length(payload) = ?", 4));
        assertEquals(1, count("SELECT COUNT(*) FROM events WHERE NOT inline AND length(payload) = ?", 0));
        assertEquals(3, count("SELECT COUNT(*) FROM event_payloads"));
        // The third chunk holds the one leftover byte: 9 = 4 + 4 + 1.
        assertEquals(1, count("SELECT length(bytes) FROM event_payloads WHERE sequence_num = ?", 3));
        assertEquals(1, count("SELECT COUNT(*) FROM event_metadata WHERE name = ? AND value = ?", "sdk", "1.0"));

        List<PersistedEvent> loaded = load(CONTEXT);
        assertEquals(2, loaded.size());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, loaded.get(0).event.getEncodedPayload().bytes);
        assertEquals(Integer.valueOf(7), loaded.get(0).event.getCode());
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9}, loaded.get(1).event.getEncodedPayload().bytes);
        assertNull(loaded.get(1).event.getCode());
        assertEquals("json", loaded.get(1).event.getEncodedPayload().encoding.name);

        // A context with different extras and priority adds a second context row instead of
        // reusing the first.
        store.persist(OTHER_CONTEXT, event("log", null, 1));
        assertEquals(2, count("SELECT COUNT(*) FROM transport_contexts"));
    }

    @Test
    public void aFullStoreWritesNothingAndRecordsACacheFullDrop() {
        // A 1-byte storage limit leaves no room, so both persists are refused.
        store = store(1, 4);
        store.persist(CONTEXT, event("log", null, 1));
        store.persist(CONTEXT, event("log", null, 1));
        assertEquals(0, count("SELECT COUNT(*) FROM events"));
        // Both refusals fold into one drop row for source log with reason CACHE_FULL and a count
        // of 2.
        assertEquals(2, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                "log", LogEventDropped.Reason.CACHE_FULL.ordinal()));
    }

    @Test
    public void failuresCountAttemptsAndEventsAtSixteenAreDroppedAsMaxRetries() {
        store.persist(CONTEXT, event("old", null, 1));
        store.persist(CONTEXT, event("new", null, 2));
        SQLiteDatabase database = store.getDb();
        // Puts old one attempt short of the limit of 16 used by the query below.
        database.execSQL("UPDATE events SET num_attempts = ? WHERE transport_name = ?", new Object[] {15, "old"});

        // Raising every attempt count by one takes old to 16 and new to 1; the grouped query finds
        // old at the limit, which is removed and recorded as one MAX_RETRIES_REACHED drop.
        new MultiTask(store, "UPDATE events SET num_attempts = num_attempts + 1",
                "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name")
                .apply(database);
        assertEquals(0, count("SELECT COUNT(*) FROM events WHERE transport_name = ?", "old"));
        assertEquals(1, count("SELECT num_attempts FROM events WHERE transport_name = ?", "new"));
        assertEquals(1, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                "old", LogEventDropped.Reason.MAX_RETRIES_REACHED.ordinal()));
    }

    @Test
    public void aDroppedEventTakesItsChunksAndMetadataAndTheNextLoadsItsOwnBytesOnly() {
        EventInternal dropped = event("old", null, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        dropped.getMetadata().put("sdk", "1.0");
        store.persist(CONTEXT, dropped);
        SQLiteDatabase database = store.getDb();
        // With the only event at 15 attempts, the same raise-and-drop step removes it.
        database.execSQL("UPDATE events SET num_attempts = ?", new Object[] {15});
        new MultiTask(store, "UPDATE events SET num_attempts = num_attempts + 1",
                "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name")
                .apply(database);
        // Dropping the event also removes its three payload chunks and its metadata row.
        assertEquals(0, count("SELECT COUNT(*) FROM event_payloads"));
        assertEquals(0, count("SELECT COUNT(*) FROM event_metadata"));

        // The new event's 5 bytes are chunked as well, and the load must return exactly these
        // bytes with none from the dropped event.
        store.persist(CONTEXT, event("new", null, 10, 11, 12, 13, 14));
        List<PersistedEvent> loaded = load(CONTEXT);
        assertEquals(1, loaded.size());
        assertArrayEquals(new byte[] {10, 11, 12, 13, 14}, loaded.get(0).event.getEncodedPayload().bytes);
        assertEquals(0, count("SELECT COUNT(*) FROM event_metadata"));
    }

    @Test
    public void clientMetricsGroupDropsByLogSourceAndMapReasons() {
        SQLiteDatabase database = store.getDb();
        // Three drop rows: source first with reasons 2 and 9 counted 3 and 1, source second with
        // reason 6 counted 5; the assertions map them to CACHE_FULL, REASON_UNKNOWN and
        // SERVER_ERROR.
        database.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                new Object[] {"first", 2, 3, "first", 9, 1, "second", 6, 5});
        // The last upload time becomes the window start at 400, and the window ends at the clock's
        // 1000.
        database.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms = ?", new Object[] {400});
        Cursor cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped"
                + " ORDER BY log_source, reason", null);

        // MultiTask folds the cursor rows, ordered by source and reason, into per-source metrics
        // on the given builder and returns the built metrics.
        ClientMetrics metrics = (ClientMetrics) new MultiTask(store, new HashMap(), new ClientMetrics.Builder()).apply(cursor);
        Map<String, List<String>> reasons = new HashMap<>();
        for (Object source : metrics.logSourceMetrics) {
            List<String> dropped = new ArrayList<>();
            for (Object event : ((LogSourceMetrics) source).logEventDropped) {
                dropped.add(((LogEventDropped) event).reason + " " + ((LogEventDropped) event).eventsDroppedCount);
            }
            reasons.put(((LogSourceMetrics) source).logSource, dropped);
        }
        assertEquals(Arrays.asList("CACHE_FULL 3", "REASON_UNKNOWN 1"), reasons.get("first"));
        assertEquals(Arrays.asList("SERVER_ERROR 5"), reasons.get("second"));
        assertEquals(400, metrics.window.startMs);
        assertEquals(1000, metrics.window.endMs);
        // The reported maximum cache size is 10 MiB, not the store's own 1 MiB limit.
        assertEquals(10 * 1024 * 1024, metrics.globalMetrics.storageMetrics.maxCacheSizeBytes);
        assertTrue(metrics.globalMetrics.storageMetrics.currentCacheSizeBytes > 0);
        assertEquals("namespace", metrics.appNamespace);
    }

    @Test
    public void bytesSentThroughTheTransportArePersistedThenScheduled() {
        // The scheduler's callback only records each request, so the test can inspect what was
        // scheduled.
        DefaultScheduler scheduler = new DefaultScheduler(store, (context, attempt) -> scheduled.add(new Object[] {context, attempt}));
        // Logging raw bytes through the transport persists one event named fiam under CONTEXT and
        // schedules that context with attempt 1.
        new MultiTaskHandler(new TransportImpl(CONTEXT, "fiam", new Encoding("proto"), scheduler)).logEvent(new byte[] {5, 6});

        List<PersistedEvent> loaded = load(CONTEXT);
        assertEquals(1, loaded.size());
        assertEquals("fiam", loaded.get(0).event.getTransportName());
        assertArrayEquals(new byte[] {5, 6}, loaded.get(0).event.getEncodedPayload().bytes);
        assertEquals(1, scheduled.size());
        assertSame(CONTEXT, scheduled.get(0)[0]);
        assertEquals(1, scheduled.get(0)[1]);
    }

    @Test
    public void everyContextWithEventsIsScheduled() {
        store.persist(CONTEXT, event("log", null, 1));
        store.persist(OTHER_CONTEXT, event("log", null, 1));
        // Running the initializer schedules each context holding events once, each at attempt 1.
        new MultiTaskHandler(new WorkInitializer(store, (context, attempt) -> scheduled.add(new Object[] {context, attempt}))).execute();

        assertEquals(2, scheduled.size());
        List<String> priorities = new ArrayList<>();
        for (Object[] call : scheduled) {
            priorities.add(((TransportContext) call[0]).getPriority() + " " + call[1]);
        }
        assertTrue(priorities.containsAll(Arrays.asList("HIGHEST 1", "DEFAULT 1")));
    }

    @Test
    public void metadataRowsAreGroupedByEvent() {
        EventInternal first = event("log", null, 1);
        first.getMetadata().put("a", "1");
        first.getMetadata().put("b", "2");
        EventInternal second = event("log", null, 2);
        second.getMetadata().put("c", "3");
        store.persist(CONTEXT, first);
        store.persist(CONTEXT, second);

        Map<Long, Set<SQLiteEventStore.Metadata>> metadata = new HashMap<>();
        // Metadata rows are grouped into a map keyed by event id; ids 1 and 2 are the first and
        // second persisted events.
        new MultiTaskHandler(metadata).apply(store.getDb().rawQuery("SELECT event_id, name, value FROM event_metadata", null));
        assertEquals(2, metadata.size());
        assertEquals(2, metadata.get(1L).size());
        assertEquals("c", metadata.get(2L).iterator().next().key);
    }
}

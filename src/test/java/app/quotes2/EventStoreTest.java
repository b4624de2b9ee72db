package app.quotes2;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import listeners.MultiTaskHandler;

import n3.m_2;
import n3.q_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r3.c_2.a_2;

/** The event store callbacks of MultiTask and MultiTaskHandler on the stand-in SQLite event store. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    static final q_2 CONTEXT = new q_2("cct", new byte[] {1, 2}, k3.d_2.HIGHEST);
    static final q_2 OTHER_CONTEXT = new q_2("cct", null, k3.d_2.DEFAULT);

    final List<Object[]> scheduled = new ArrayList<>();
    u3.s_2 store = store(1 << 20, 4);

    static u3.s_2 store(long maxStorageBytes, int maxBlobBytes) {
        return new u3.s_2(RuntimeEnvironment.getApplication(), () -> 1000L,
                new u3.a_2(maxStorageBytes, maxBlobBytes), () -> "namespace");
    }

    static m_2 event(String name, Integer code, int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        m_2.a_2 builder = m_2.a();
        builder.f(name).e(10).g(20).d(new n3.l_2(new k3.b_2("json"), bytes));
        ((n3.h_2.b_2) builder).b = code;
        return builder.b();
    }

    long count(String sql, Object... arguments) {
        SQLiteStatement statement = store.I().compileStatement(sql);
        for (int i = 0; i < arguments.length; i++) {
            DatabaseUtils.bindObjectToProgram(statement, i + 1, arguments[i]);
        }
        return statement.simpleQueryForLong();
    }

    List<u3.b_2> load(q_2 context) {
        List<u3.b_2> events = new ArrayList<>();
        Cursor cursor = store.I().rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding,"
                + " payload, code, inline FROM events ORDER BY _id", null);
        new MultiTask(store, events, context).b(cursor);
        return events;
    }

    @Test
    public void persistsInlineUpToTheRowLimitAndInChunksBeyondThenLoadsThemWhole() {
        m_2 withMetadata = event("log", 7, 1, 2, 3, 4);
        withMetadata.c().put("sdk", "1.0");
        store.E(CONTEXT, withMetadata);
        store.E(CONTEXT, event("log", null, 1, 2, 3, 4, 5, 6, 7, 8, 9));

        assertEquals(1, count("SELECT COUNT(*) FROM transport_contexts"));
        assertEquals(1, count("SELECT COUNT(*) FROM events WHERE inline AND length(payload) = ?", 4));
        assertEquals(1, count("SELECT COUNT(*) FROM events WHERE NOT inline AND length(payload) = ?", 0));
        assertEquals(3, count("SELECT COUNT(*) FROM event_payloads"));
        assertEquals(1, count("SELECT length(bytes) FROM event_payloads WHERE sequence_num = ?", 3));
        assertEquals(1, count("SELECT COUNT(*) FROM event_metadata WHERE name = ? AND value = ?", "sdk", "1.0"));

        List<u3.b_2> loaded = load(CONTEXT);
        assertEquals(2, loaded.size());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, loaded.get(0).c.e().b);
        assertEquals(Integer.valueOf(7), loaded.get(0).c.d());
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9}, loaded.get(1).c.e().b);
        assertNull(loaded.get(1).c.d());
        assertEquals("json", loaded.get(1).c.e().a.a);

        store.E(OTHER_CONTEXT, event("log", null, 1));
        assertEquals(2, count("SELECT COUNT(*) FROM transport_contexts"));
    }

    @Test
    public void aFullStoreWritesNothingAndRecordsACacheFullDrop() {
        store = store(1, 4);
        store.E(CONTEXT, event("log", null, 1));
        store.E(CONTEXT, event("log", null, 1));
        assertEquals(0, count("SELECT COUNT(*) FROM events"));
        assertEquals(2, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                "log", a_2.CACHE_FULL.ordinal()));
    }

    @Test
    public void failuresCountAttemptsAndEventsAtSixteenAreDroppedAsMaxRetries() {
        store.E(CONTEXT, event("old", null, 1));
        store.E(CONTEXT, event("new", null, 2));
        SQLiteDatabase database = store.I();
        database.execSQL("UPDATE events SET num_attempts = ? WHERE transport_name = ?", new Object[] {15, "old"});

        new MultiTask(store, "UPDATE events SET num_attempts = num_attempts + 1",
                "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name")
                .b(database);
        assertEquals(0, count("SELECT COUNT(*) FROM events WHERE transport_name = ?", "old"));
        assertEquals(1, count("SELECT num_attempts FROM events WHERE transport_name = ?", "new"));
        assertEquals(1, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                "old", a_2.MAX_RETRIES_REACHED.ordinal()));
    }

    @Test
    public void aDroppedEventTakesItsChunksAndMetadataAndTheNextLoadsItsOwnBytesOnly() {
        m_2 dropped = event("old", null, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        dropped.c().put("sdk", "1.0");
        store.E(CONTEXT, dropped);
        SQLiteDatabase database = store.I();
        database.execSQL("UPDATE events SET num_attempts = ?", new Object[] {15});
        new MultiTask(store, "UPDATE events SET num_attempts = num_attempts + 1",
                "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name")
                .b(database);
        assertEquals(0, count("SELECT COUNT(*) FROM event_payloads"));
        assertEquals(0, count("SELECT COUNT(*) FROM event_metadata"));

        store.E(CONTEXT, event("new", null, 10, 11, 12, 13, 14));
        List<u3.b_2> loaded = load(CONTEXT);
        assertEquals(1, loaded.size());
        assertArrayEquals(new byte[] {10, 11, 12, 13, 14}, loaded.get(0).c.e().b);
        assertEquals(0, count("SELECT COUNT(*) FROM event_metadata"));
    }

    @Test
    public void clientMetricsGroupDropsByLogSourceAndMapReasons() {
        SQLiteDatabase database = store.I();
        database.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                new Object[] {"first", 2, 3, "first", 9, 1, "second", 6, 5});
        database.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms = ?", new Object[] {400});
        Cursor cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped"
                + " ORDER BY log_source, reason", null);

        r3.a_2 metrics = (r3.a_2) new MultiTask(store, new HashMap(), new r3.a_2.a_3()).b(cursor);
        Map<String, List<String>> reasons = new HashMap<>();
        for (Object source : metrics.b) {
            List<String> dropped = new ArrayList<>();
            for (Object event : ((r3.d_2) source).b) {
                dropped.add(((r3.c_2) event).b + " " + ((r3.c_2) event).a);
            }
            reasons.put(((r3.d_2) source).a, dropped);
        }
        assertEquals(Arrays.asList("CACHE_FULL 3", "REASON_UNKNOWN 1"), reasons.get("first"));
        assertEquals(Arrays.asList("SERVER_ERROR 5"), reasons.get("second"));
        assertEquals(400, metrics.a.a);
        assertEquals(1000, metrics.a.b);
        assertEquals(10 * 1024 * 1024, metrics.c.a.b);
        assertTrue(metrics.c.a.a > 0);
        assertEquals("namespace", metrics.d);
    }

    @Test
    public void bytesSentThroughTheTransportArePersistedThenScheduled() {
        s3.b_2 scheduler = new s3.b_2(store, (context, attempt) -> scheduled.add(new Object[] {context, attempt}));
        new MultiTaskHandler(new n3.t_2(CONTEXT, "fiam", new k3.b_2("proto"), scheduler)).f(new byte[] {5, 6});

        List<u3.b_2> loaded = load(CONTEXT);
        assertEquals(1, loaded.size());
        assertEquals("fiam", loaded.get(0).c.h());
        assertArrayEquals(new byte[] {5, 6}, loaded.get(0).c.e().b);
        assertEquals(1, scheduled.size());
        assertSame(CONTEXT, scheduled.get(0)[0]);
        assertEquals(1, scheduled.get(0)[1]);
    }

    @Test
    public void everyContextWithEventsIsScheduled() {
        store.E(CONTEXT, event("log", null, 1));
        store.E(OTHER_CONTEXT, event("log", null, 1));
        new MultiTaskHandler(new t3.k_2(store, (context, attempt) -> scheduled.add(new Object[] {context, attempt}))).c();

        assertEquals(2, scheduled.size());
        List<String> priorities = new ArrayList<>();
        for (Object[] call : scheduled) {
            priorities.add(((q_2) call[0]).d() + " " + call[1]);
        }
        assertTrue(priorities.containsAll(Arrays.asList("HIGHEST 1", "DEFAULT 1")));
    }

    @Test
    public void metadataRowsAreGroupedByEvent() {
        m_2 first = event("log", null, 1);
        first.c().put("a", "1");
        first.c().put("b", "2");
        m_2 second = event("log", null, 2);
        second.c().put("c", "3");
        store.E(CONTEXT, first);
        store.E(CONTEXT, second);

        Map<Long, Set<u3.s_2.c_2>> metadata = new HashMap<>();
        new MultiTaskHandler(metadata).b(store.I().rawQuery("SELECT event_id, name, value FROM event_metadata", null));
        assertEquals(2, metadata.size());
        assertEquals(2, metadata.get(1L).size());
        assertEquals("c", metadata.get(2L).iterator().next().a);
    }
}

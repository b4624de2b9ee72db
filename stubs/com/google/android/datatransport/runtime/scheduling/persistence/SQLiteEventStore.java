// Stand-in for Firebase datatransport's SQLite event store (not the real library): it opens its
// database and begins transactions through the callbacks the app carries, persists an event
// through MultiTask, looks up transport contexts and records dropped events.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.quotes2.MultiTask;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import listeners.MultiTaskHandler;

public final class SQLiteEventStore {
    /** The encoding of a payload stored without one. */
    public static final Encoding PROTOBUF_ENCODING = new Encoding("proto");

    public final SchemaManager schema;
    public final Clock clock;
    public final EventStoreConfig config;
    /** The app namespace the client metrics carry. */
    public final Supplier<String> namespace;

    public SQLiteEventStore(Context context, Clock clock, EventStoreConfig config, Supplier<String> namespace) {
        schema = new SchemaManager(context);
        this.clock = clock;
        this.config = config;
        this.namespace = namespace;
    }

    public SQLiteDatabase getDb() {
        return (SQLiteDatabase) new MultiTaskHandler(schema).execute();
    }

    /** Runs the function on the database in one transaction, and returns its result. */
    public Object inTransaction(Function function) {
        SQLiteDatabase database = getDb();
        new MultiTaskHandler(new TransactionStart(database)).execute();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Persists an event for its context. */
    public void persist(TransportContext transportContext, EventInternal event) {
        inTransaction(new MultiTask(this, event, transportContext));
    }

    /** The row id of the context, or null when it is not stored. */
    public Long getTransportContextId(SQLiteDatabase database, TransportContext transportContext) {
        String backend = transportContext.getBackendName();
        String priority = String.valueOf(PriorityMapping.toInt(transportContext.getPriority()));
        byte[] extras = transportContext.getExtras();
        try (Cursor cursor = database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?"
                        + (extras == null ? " AND extras IS NULL" : " AND extras = ?"),
                extras == null ? new String[] {backend, priority}
                        : new String[] {backend, priority, Base64.encodeToString(extras, Base64.DEFAULT)})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }

    /** The contexts that have events waiting. */
    public List<TransportContext> loadActiveContexts() {
        List<TransportContext> contexts = new ArrayList<>();
        try (Cursor cursor = getDb().rawQuery("SELECT backend_name, priority, extras FROM transport_contexts"
                + " WHERE _id IN (SELECT context_id FROM events)", null)) {
            while (cursor.moveToNext()) {
                contexts.add(new TransportContext(cursor.getString(0),
                        cursor.isNull(2) ? null : Base64.decode(cursor.getString(2), Base64.DEFAULT),
                        Priority.values()[cursor.getInt(1)]));
            }
        }
        return contexts;
    }

    /** Adds count to the events dropped from the log source for the reason. */
    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        // Both statements run outside a transaction here; the library wraps this in inTransaction.
        SQLiteDatabase database = getDb();
        Object[] arguments = {count, logSource, reason.ordinal()};
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", arguments);
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped (events_dropped_count, log_source, reason)"
                + " VALUES (?, ?, ?)", arguments);
    }

    /** A function run on the database. */
    public interface Function {
        Object apply(Object argument);
    }

    /** An event's metadata entry. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}

// Stand-in for Firebase datatransport's SQLite event store (not the real library): it opens its
// database and begins transactions through the callbacks the app carries, persists an event
// through MultiTask, looks up transport contexts and records dropped events.
package u3;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.quotes2.MultiTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import listeners.MultiTaskHandler;

public final class s_2 {
    /** The encoding of a payload stored without one. */
    public static final k3.b_2 s = new k3.b_2("proto");

    public final d_2 schema;
    public final Clock o;
    public final e_2 q;
    /** The app namespace the client metrics carry. */
    public final Supplier<String> r;

    public s_2(Context context, Clock clock, e_2 settings, Supplier<String> namespace) {
        schema = new d_2(context);
        o = clock;
        q = settings;
        r = namespace;
    }

    public SQLiteDatabase I() {
        return (SQLiteDatabase) new MultiTaskHandler(schema).c();
    }

    /** Runs the function on the database in one transaction, and returns its result. */
    public Object J(b_2 function) {
        SQLiteDatabase database = I();
        new MultiTaskHandler(new u3.c_2(database)).c();
        try {
            Object result = function.b(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Persists an event for its context. */
    public void E(n3.q_2 transportContext, n3.m_2 event) {
        J(new MultiTask(this, event, transportContext));
    }

    /** The row id of the context, or null when it is not stored. */
    public Long O(SQLiteDatabase database, n3.q_2 transportContext) {
        String backend = transportContext.b();
        String priority = String.valueOf(x3.a_2.a(transportContext.d()));
        byte[] extras = transportContext.c();
        try (Cursor cursor = database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?"
                        + (extras == null ? " AND extras IS NULL" : " AND extras = ?"),
                extras == null ? new String[] {backend, priority}
                        : new String[] {backend, priority, Base64.encodeToString(extras, 0)})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }

    /** The contexts that have events waiting. */
    public List<n3.q_2> B() {
        List<n3.q_2> contexts = new ArrayList<>();
        try (Cursor cursor = I().rawQuery("SELECT backend_name, priority, extras FROM transport_contexts"
                + " WHERE _id IN (SELECT context_id FROM events)", null)) {
            while (cursor.moveToNext()) {
                contexts.add(new n3.q_2(cursor.getString(0), cursor.isNull(2) ? null : Base64.decode(cursor.getString(2), 0),
                        k3.d_2.values()[cursor.getInt(1)]));
            }
        }
        return contexts;
    }

    /** Adds count to the events dropped from the log source for the reason. */
    public void k(long count, r3.c_2.a_2 reason, String logSource) {
        SQLiteDatabase database = I();
        Object[] arguments = {count, logSource, reason.ordinal()};
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", arguments);
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped (events_dropped_count, log_source, reason)"
                + " VALUES (?, ?, ?)", arguments);
    }

    /** A function run on the database. */
    public interface b_2 {
        Object b(Object argument);
    }

    /** An event's metadata entry. */
    public static final class c_2 {
        public final String a;
        public final String b;

        public c_2(String name, String value, Object unused) {
            a = name;
            b = value;
        }
    }
}

// Stand-in for Firebase datatransport's transaction start (not the real library): d() begins a
// transaction on its database.
package u3;

import android.database.sqlite.SQLiteDatabase;

public final class c_2 {
    private final SQLiteDatabase database;

    public c_2(SQLiteDatabase database) {
        this.database = database;
    }

    public Object d() {
        database.beginTransaction();
        return null;
    }
}

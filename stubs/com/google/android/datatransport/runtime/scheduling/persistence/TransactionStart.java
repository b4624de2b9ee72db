// Stand-in for Firebase datatransport's transaction start (not the real library): begin() begins
// a transaction on its database.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

public final class TransactionStart {
    private final SQLiteDatabase database;

    public TransactionStart(SQLiteDatabase database) {
        this.database = database;
    }

    public Object begin() {
        database.beginTransaction();
        return null;
    }
}

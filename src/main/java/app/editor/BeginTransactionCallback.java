/*
 * Wraps a call to beginTransaction on one SQLite database as an event store operation.
 */
package app.editor;

import android.database.sqlite.SQLiteDatabase;

public final class BeginTransactionCallback implements EventStore.Operation {
    public final SQLiteDatabase database;

    public BeginTransactionCallback(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final Object execute() {
        database.beginTransaction();
        // Null is returned because starting a transaction yields no result.
        return null;
    }
}

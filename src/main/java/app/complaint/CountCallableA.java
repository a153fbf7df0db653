/*
 * Runs a prepared query and returns the first column of its first row as an Integer, or 0 when the
 * query returns no rows.
 */
package app.complaint;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountCallableA implements Callable<Integer> {

    public final ComplaintDao dao;
    public final RoomSQLiteQuery statement;

    public CountCallableA(ComplaintDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Integer call() {
        final Cursor q = DBUtil.query(dao.database, statement, false);
        try {
            return q.moveToFirst() ?
                    q.getInt(0)
                    : 0;
        } finally {
            // Closing in finally frees the cursor even when reading it throws.
            q.close();
        }
    }

    @Override
    public final void finalize() {
        // Hands the RoomSQLiteQuery back to Room's pool once this callable is garbage collected.
        statement.release();
    }
}

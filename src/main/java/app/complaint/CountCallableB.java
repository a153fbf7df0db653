/*
 * Runs its prepared query and yields the first row's first column as an Integer, falling back to 0
 * when the result is empty.
 */
package app.complaint;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountCallableB implements Callable<Integer> {

    public final ComplaintDao dao;
    public final RoomSQLiteQuery statement;

    public CountCallableB(ComplaintDao dao, RoomSQLiteQuery statement) {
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
            // The finally block closes the cursor on both the normal path and the error path.
            q.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the query back to Room's pool when this object is finalized, so it must not be
        // run after that.
        statement.release();
    }
}

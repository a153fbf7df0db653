/*
 * Sets unread to 0 on each complaints row whose srNumber matches the value bound at index 1. In
 * SQLite, Complaints and complaints name the same table.
 */
package app.complaint;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkComplaintReadQuery extends SharedSQLiteStatement {

    public MarkComplaintReadQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Complaints set unread = 0 WHERE srNumber = ?";
    }
}

/*
 * Sets statusCode to one fixed constant on every complaint row, because the statement has no WHERE
 * clause and no placeholders.
 */
package app.complaint;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetStatusQuery extends SharedSQLiteStatement {

    public SetStatusQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Complaints set statusCode = 614110001";
    }
}

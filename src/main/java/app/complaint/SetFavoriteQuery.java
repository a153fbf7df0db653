/*
 * Sets one complaint's favorite flag by id: bind the flag (1 or 0) at index 1 and the id at index
 * 2.
 */
package app.complaint;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetFavoriteQuery extends SharedSQLiteStatement {

    public SetFavoriteQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Complaints set favorite = ? WHERE id = ?";
    }
}

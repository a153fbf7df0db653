package K2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Brings back every complaint stamped as removed; the update count tells how many came back.
 */
public final class CountStatement extends SharedSQLiteStatement {

    public CountStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Only rows with a positive softDelete change, so the update count equals the complaints
        // restored.
        return "UPDATE Complaints set softDelete = 0 WHERE softDelete > 0";
    }
}

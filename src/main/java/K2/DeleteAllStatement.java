package K2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Purges every complaint stamped as removed; their address, field, attachment and contact rows
 * go with them by the ON DELETE CASCADE of the child tables.
 */
public final class DeleteAllStatement extends SharedSQLiteStatement {

    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A softDelete of 0 marks a live complaint, which stays; any positive stamp marks one to
        // purge.
        return "DELETE FROM Complaints WHERE softDelete > 0";
    }
}

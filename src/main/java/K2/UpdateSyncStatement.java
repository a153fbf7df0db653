package K2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stamps one complaint (slot 2: id) as removed with the time in slot 1; a removed complaint is
 * kept until DeleteAllStatement purges it.
 */
public final class UpdateSyncStatement extends SharedSQLiteStatement {

    public UpdateSyncStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A stamp of 0 leaves the complaint live, since the purge and restore queries only match
        // softDelete > 0.
        return "UPDATE Complaints set softDelete = ? WHERE id = ?";
    }
}

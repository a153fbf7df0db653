package K2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes one complaint by its id (slot 1) at once, with its child rows by cascade.
 */
public final class DeleteByIdStatement extends SharedSQLiteStatement {

    public DeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The softDelete stamp is not checked here, so a live complaint is deleted as well.
        return "DELETE FROM Complaints WHERE id = ?";
    }
}

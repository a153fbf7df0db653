/*
 * Inserts a ComplaintField row into the fields table, binding srNumber, nameId, an optional value
 * and the entity's position.
 */
package app.complaint;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FieldInsertAdapter extends EntityInsertionAdapter {

    public FieldInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `fields` (`srNumber`,`nameId`,`value`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObj) {
        final ComplaintField entity = (ComplaintField) entityObj;
        statement.bindString(1, entity.getSrNumber());
        statement.bindString(2, entity.getNameId());
        if (entity.getValue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getValue());
        }
        // The position is what goes into the id column. Through nullif, a position of 0 is stored
        // as NULL and keyed by the database, while position 3 is stored as id 3.
        statement.bindLong(4, entity.getPosition());
    }
}

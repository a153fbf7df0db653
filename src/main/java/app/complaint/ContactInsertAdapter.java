/*
 * Inserts a ComplaintContact into the contacts table. It binds srNumber, then four optional text
 * fields that become SQL NULL when absent, and puts the id last.
 */
package app.complaint;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactInsertAdapter extends EntityInsertionAdapter {

    public ContactInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif maps an id of 0 to NULL, so a new contact gets its key from the database. OR
        // ABORT throws on a constraint conflict instead of replacing a row.
        return "INSERT OR ABORT INTO `contacts` (`srNumber`,`firstName`,`lastName`,`phone`,`email`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObj) {
        final ComplaintContact entity = (ComplaintContact) entityObj;
        // srNumber is bound unchecked and must be non-null.
        statement.bindString(1, entity.getSrNumber());
        if (entity.getFirstName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getLastName());
        }
        if (entity.getPhone() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getPhone());
        }
        if (entity.getEmail() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getEmail());
        }
        statement.bindLong(6, entity.getId());
    }
}

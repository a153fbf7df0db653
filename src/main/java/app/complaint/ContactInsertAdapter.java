package app.complaint;

import app.executor.DatabaseConnection;
import app.executor.EntityAdapter;
import app.sqlite.SqlStatement;

/**
 * Binds one contact row. Every name, phone and email field may be NULL; srNumber is always bound
 * as text.
 */
public final class ContactInsertAdapter extends EntityAdapter {

    public ContactInsertAdapter(DatabaseConnection database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `contacts` (`srNumber`,`firstName`,`lastName`,`phone`,`email`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SqlStatement statement, Object entityObj) {
        final ComplaintContact entity = (ComplaintContact) entityObj;
        statement.setString(1, entity.srNumber);
        if (entity.firstName == null) {
            statement.setNull(2);
        } else {
            statement.setString(2, entity.firstName);
        }
        if (entity.lastName == null) {
            statement.setNull(3);
        } else {
            statement.setString(3, entity.lastName);
        }
        if (entity.phone == null) {
            statement.setNull(4);
        } else {
            statement.setString(4, entity.phone);
        }
        if (entity.email == null) {
            statement.setNull(5);
        } else {
            statement.setString(5, entity.email);
        }
        // Bound into the id column; nullif maps 0 to NULL so a new row gets a generated key.
        statement.setLong(6, entity.index);
    }
}

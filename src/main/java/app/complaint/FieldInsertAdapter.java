package app.complaint;

import app.executor.DatabaseConnection;
import app.executor.EntityAdapter;
import app.sqlite.SqlStatement;

/**
 * Binds a name and value pair for a complaint; only the value may be NULL.
 */
public final class FieldInsertAdapter extends EntityAdapter {

    public FieldInsertAdapter(DatabaseConnection database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `fields` (`srNumber`,`nameId`,`value`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SqlStatement statement, Object entityObj) {
        final ComplaintField entity = (ComplaintField) entityObj;
        statement.setString(1, entity.srNumber);
        statement.setString(2, entity.nameId);
        if (entity.value == null) {
            statement.setNull(3);
        } else {
            statement.setString(3, entity.value);
        }
        // The index fills the id column; 0 becomes NULL through nullif, so the database assigns
        // the key.
        statement.setLong(4, entity.index);
    }
}

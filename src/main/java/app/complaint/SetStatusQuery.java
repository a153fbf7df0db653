package app.complaint;

import app.executor.DatabaseConnection;
import app.executor.SharedStatement;

public final class SetStatusQuery extends SharedStatement {

    public SetStatusQuery(DatabaseConnection db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // Has no WHERE clause, so every complaint gets this status code.
        return "UPDATE Complaints set statusCode = 614110001";
    }
}

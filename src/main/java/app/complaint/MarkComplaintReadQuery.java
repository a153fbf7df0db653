package app.complaint;

import app.executor.DatabaseConnection;
import app.executor.SharedStatement;

public final class MarkComplaintReadQuery extends SharedStatement {

    public MarkComplaintReadQuery(DatabaseConnection db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // Matches by srNumber, so every row with that number is marked read.
        return "UPDATE Complaints set unread = 0 WHERE srNumber = ?";
    }
}

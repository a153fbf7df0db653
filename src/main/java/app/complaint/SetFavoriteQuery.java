package app.complaint;

import app.executor.DatabaseConnection;
import app.executor.SharedStatement;

public final class SetFavoriteQuery extends SharedStatement {

    public SetFavoriteQuery(DatabaseConnection db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // Binds the favorite value first, then the id.
        return "UPDATE Complaints set favorite = ? WHERE id = ?";
    }
}

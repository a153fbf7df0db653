package app.complaint;

import app.executor.DatabaseConnection;
import app.executor.EntityAdapter;

public final class ComplaintDeleteAdapter extends EntityAdapter {

    public ComplaintDeleteAdapter(DatabaseConnection database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Deletes by primary key only; other tables keyed by srNumber are not touched here.
        return "DELETE FROM `complaints` WHERE `id` = ?";
    }
}

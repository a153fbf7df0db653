/*
 * Deletes a complaints row matched by its id. bind puts getComplaintId into the single
 * placeholder, so no other field of the entity affects which row goes.
 */
package app.complaint;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.Complaint;

public final class ComplaintDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public ComplaintDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `complaints` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObj) {
        final Complaint entity = (Complaint) entityObj;
        statement.bindLong(1, entity.getComplaintId());
    }
}

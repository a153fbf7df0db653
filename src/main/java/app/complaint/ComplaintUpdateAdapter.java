/*
 * Rewrites every column of an existing complaints row from a Complaint entity and finds the row by
 * its id. bind fills eighteen SET placeholders in the column order of createQuery, then a
 * nineteenth for the WHERE clause, so the two lists must stay in step. The conversions match
 * ComplaintInsertAdapter: NULL for missing text, 1 or 0 for the flags, and raw longs for the
 * dates.
 */
package app.complaint;

import app.data.Complaint;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ComplaintUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public ComplaintUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT throws on a constraint conflict and leaves the row unchanged. Unlike the
        // insert, id is set without nullif, so the row gets back the same id it was matched on.
        return "UPDATE OR ABORT `complaints` SET " +
                "`id` = ?," +
                "`srNumber` = ?," +
                "`agency` = ?," +
                "`requestId` = ?," +
                "`problem` = ?," +
                "`title` = ?," +
                "`description` = ?," +
                "`iconId` = ?," +
                "`createDate` = ?," +
                "`updateDate` = ?," +
                "`resolutionDescription` = ?," +
                "`notesToCustomer` = ?," +
                "`slaRemainingDays` = ?," +
                "`isLocal` = ?," +
                "`unread` = ?," +
                "`favorite` = ?," +
                "`softDelete` = ?," +
                "`statusCode` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObj) {
        final Complaint entity = (Complaint) entityObj;
        // Placeholder 1 sets id to the value it already has; placeholder 19 is what picks the row.
        statement.bindLong(1, entity.getComplaintId());
        // srNumber has no null check, so the entity must have one.
        statement.bindString(2, entity.getSrNumber());
        if (entity.getAgency() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getAgency());
        }
        if (entity.getRequestId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getRequestId());
        }
        if (entity.getProblem() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getProblem());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getTitle());
        }
        if (entity.getDescription() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getDescription());
        }
        if (entity.getIconId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getIconId());
        }
        statement.bindLong(9, entity.getCreateDate());
        statement.bindLong(10, entity.getUpdateDate());
        if (entity.getResolutionDescription() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getResolutionDescription());
        }
        if (entity.getNotesToCustomer() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getNotesToCustomer());
        }
        statement.bindLong(13, entity.getSlaRemainingDays());
        final int _tmp;
        _tmp = entity.isLocal() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getUnread() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getFavorite() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        statement.bindLong(17, entity.getSoftDelete());
        statement.bindLong(18, entity.getStatus());
        // This is the WHERE id. A complaint whose id matches no row changes nothing and raises no
        // error, and Room reports zero rows affected.
        statement.bindLong(19, entity.getComplaintId());
    }
}

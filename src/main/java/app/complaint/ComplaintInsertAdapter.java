/*
 * Inserts a Complaint into the complaints table. createQuery lists eighteen columns and bind fills
 * the placeholders in that same order, so adding or moving a column means changing both. Optional
 * text fields become SQL NULL when null and the three flags become 1 or 0. Dates, SLA days,
 * softDelete and status go in as plain integers.
 */
package app.complaint;

import app.data.Complaint;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ComplaintInsertAdapter extends EntityInsertionAdapter {

    public ComplaintInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The id comes first and is wrapped in nullif, so a complaint with id 0 is stored with a
        // key assigned by the database instead of 0. OR ABORT makes any constraint conflict throw
        // rather than overwrite an existing row.
        return "INSERT OR ABORT INTO `complaints` (" +
                "`id`," +
                "`srNumber`," +
                "`agency`," +
                "`requestId`," +
                "`problem`," +
                "`title`," +
                "`description`," +
                "`iconId`," +
                "`createDate`," +
                "`updateDate`," +
                "`resolutionDescription`," +
                "`notesToCustomer`," +
                "`slaRemainingDays`," +
                "`isLocal`," +
                "`unread`," +
                "`favorite`," +
                "`softDelete`," +
                "`statusCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObj) {
        final Complaint entity = (Complaint) entityObj;
        statement.bindLong(1, entity.getComplaintId());
        // srNumber has no null branch, so a Complaint must carry one before it is inserted.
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
        // Both dates are written as raw longs with no conversion, in whatever unit the entity
        // holds them.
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
        // Readers treat any nonzero value as true; 1 and 0 are the only values this adapter writes
        // for the flags.
        _tmp_1 = entity.getUnread() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getFavorite() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        statement.bindLong(17, entity.getSoftDelete());
        // getStatus fills the statusCode column, the same column SetStatusQuery overwrites for
        // every row.
        statement.bindLong(18, entity.getStatus());
    }
}

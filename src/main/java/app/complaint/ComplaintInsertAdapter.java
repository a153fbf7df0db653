package app.complaint;

import app.data.Complaint;
import app.executor.DatabaseConnection;
import app.executor.EntityAdapter;
import app.sqlite.SqlStatement;

/**
 * OR ABORT makes a conflict fail the statement instead of replacing the row.
 */
public final class ComplaintInsertAdapter extends EntityAdapter {

    public ComplaintInsertAdapter(DatabaseConnection database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a new complaint with id 0 gets a generated key,
        // while a non-zero id is stored as given.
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
    public final void bind(SqlStatement statement, Object entityObj) {
        // The binding order must follow the column list: 18 placeholders, numbered from 1.
        final Complaint entity = (Complaint) entityObj;
        statement.setLong(1, entity.complaintId);
        statement.setString(2, entity.srNumber);
        if (entity.agency == null) {
            statement.setNull(3);
        } else {
            statement.setString(3, entity.agency);
        }
        if (entity.requestId == null) {
            statement.setNull(4);
        } else {
            statement.setString(4, entity.requestId);
        }
        if (entity.problem == null) {
            statement.setNull(5);
        } else {
            statement.setString(5, entity.problem);
        }
        if (entity.title == null) {
            statement.setNull(6);
        } else {
            statement.setString(6, entity.title);
        }
        if (entity.description == null) {
            statement.setNull(7);
        } else {
            statement.setString(7, entity.description);
        }
        if (entity.iconId == null) {
            statement.setNull(8);
        } else {
            statement.setString(8, entity.iconId);
        }
        statement.setLong(9, entity.createDate);
        statement.setLong(10, entity.updateDate);
        if (entity.resolutionDescription == null) {
            statement.setNull(11);
        } else {
            statement.setString(11, entity.resolutionDescription);
        }
        if (entity.notesToCustomer == null) {
            statement.setNull(12);
        } else {
            statement.setString(12, entity.notesToCustomer);
        }
        statement.setLong(13, entity.slaRemainingDays);
        final int _tmp;
        // Booleans are written as 1 or 0, which the reader maps back to true or false.
        _tmp = entity.isLocal ? 1 : 0;
        statement.setLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.unread ? 1 : 0;
        statement.setLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.favorite ? 1 : 0;
        statement.setLong(16, _tmp_2);
        statement.setLong(17, entity.softDelete);
        // The status value fills the statusCode column, the last placeholder.
        statement.setLong(18, entity.status);
    }
}

/*
 * Room data-access layer for the Complaints table and its related tables. Reads build
 * RoomSQLiteQuery statements against the shared _Database_Impl and map cursor rows to Complaint or
 * ComplaintAttachment objects. Writes go through insert and update adapters or prepared
 * statements, which the constructor builds once and later calls reuse. Each blocking writer runs
 * inside a database transaction that commits only if setTransactionSuccessful is reached before
 * endTransaction. Two count queries are returned as Flows that re-run when the Complaints table
 * changes. Queries run directly here release their pooled statement in a finally block, so an
 * exception does not leak it.
 */
package app.complaint;

import common.ComposeRuntimeErrors;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import K2.CountStatement;
import K2.DeleteAllStatement;
import K2.DeleteByIdStatement;
import K2.UpdateSyncStatement;

import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.net.Uri;

import app.data.Complaint;

import gov.dorlelor.doitt.ThreeOneOne.database._Database_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides ComplaintStore's data methods; saveComplaint alone calls back into the superclass,
 * wrapped in a transaction.
 */
public final class ComplaintDao extends ComplaintStore {
    /**
     * Result returned by the count queries when the cursor has no first row.
     */
    public static final int ZERO = 0;
    public final ComposeRuntimeErrors uriConverter = new ComposeRuntimeErrors();

    /**
     * Database that every adapter and statement is bound to; it also supplies the transactions and
     * the table-change tracking behind the Flows.
     */
    public final _Database_Impl database;

    /**
     * Used by saveComplaintRecord to insert a single Complaint.
     */
    public final ComplaintInsertAdapter complaintInserter;

    /**
     * Holds an AddressInsertAdapter and is used by saveAddresses.
     */
    public final AddressInsertAdapter attachmentInserter;

    /**
     * FieldInsertAdapter used by saveFields.
     */
    public final FieldInsertAdapter noteInserter;

    /**
     * AttachmentInsertAdapter used by saveAttachments.
     */
    public final AttachmentInsertAdapter attachmentUpserter;

    /**
     * ContactInsertAdapter used by saveContact.
     */
    public final ContactInsertAdapter historyInserter;
    /**
     * Update adapter that clearItems rebinds once per entry.
     */
    public final ComplaintUpdateAdapter batchWriter;
    /**
     * Used by updateTimestampById.
     */
    public final UpdateSyncStatement updateSyncStatement;
    /**
     * Used by countRecords.
     */
    public final DeleteAllStatement deleteAllStatement;
    /**
     * Used by nextId.
     */
    public final CountStatement countStatement;
    /**
     * Used by getItemState.
     */
    public final DeleteByIdStatement deleteByIdStatement;
    /**
     * Used by findItemIndex, which binds a string to it.
     */
    public final MarkComplaintReadQuery deleteBySrNumberStatement;
    /**
     * Used by updateFlag, which binds a 0/1 flag and an id.
     */
    public final SetFavoriteQuery updateUnreadStatement;

    /**
     * AddressInsertAdapter and AttachmentInsertAdapter also receive this DAO along with the
     * database.
     */
    public ComplaintDao(final _Database_Impl database) {
        super();
        this.database = database;
        this.complaintInserter = new ComplaintInsertAdapter(database);
        this.attachmentInserter = new AddressInsertAdapter(this, database);
        this.noteInserter = new FieldInsertAdapter(database);
        this.attachmentUpserter = new AttachmentInsertAdapter(this, database);
        this.historyInserter = new ContactInsertAdapter(database);
        new ComplaintDeleteAdapter(database);
        this.batchWriter = new ComplaintUpdateAdapter(database);
        new ComplaintInsertAdapter(database);
        new ComplaintUpdateAdapter(database);
        this.updateSyncStatement = new UpdateSyncStatement(database);
        this.deleteAllStatement = new DeleteAllStatement(database);
        this.countStatement = new CountStatement(database);
        this.deleteByIdStatement = new DeleteByIdStatement(database);
        this.deleteBySrNumberStatement = new MarkComplaintReadQuery(database);
        this.updateUnreadStatement = new SetFavoriteQuery(database);
        new SetStatusQuery(database);
    }

    // Attachments that belong to soft-deleted complaints.
    @Override
    public final ArrayList getAddresses() {
        // softDelete != 0 treats any nonzero flag as deleted, including negative values;
        // getAttachmentsDraft counts only values greater than zero.
        final String _sql = "Select * FROM ATTACHMENTS WHERE srNumber in (Select srNumber FROM COMPLAINTS WHERE softDelete != 0)";
        // The query takes no bind arguments; the pooled query must be returned by release in the
        // finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room guard that fails fast if this blocking call is made inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied, so it reads straight from the database until closed.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfSrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "srNumber");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // getCount presizes the list to the number of matched rows.
            final ArrayList<ComplaintAttachment> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(_cursorIndexOfSrNumber);
                final String _tmpUri;
                if (_cursor.isNull(_cursorIndexOfUri)) {
                    _tmpUri = null;
                } else {
                    _tmpUri = _cursor.getString(_cursorIndexOfUri);
                }
                // A null uri column makes the whole read fail with IllegalStateException instead
                // of skipping the row, because each attachment is built with a non-null Uri.
                final android.net.Uri _item_1;
                _item_1 = _tmpUri == null ? null : Uri.parse(_tmpUri);
                if (_item_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'android.net.Uri', but it was NULL.");
                }
                final ComplaintAttachment _item_2 = new ComplaintAttachment(_item, _item_1);
                final int _tmpIndex;
                // id is applied after construction because the constructor takes only srNumber and
                // the Uri.
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item_2.setId(_tmpIndex);
                _result.add(_item_2);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Flow getFieldsDraft() {
        // Counts complaints that are still visible (softDelete = 0) and flagged unread = 1.
        final String _sql = "SELECT count(1) FROM Complaints WHERE unread = 1 and softDelete = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs CountCallableA and emits a new count whenever the Complaints table is
        // invalidated; the statement is handed to that callable rather than released here.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Complaints"}, new CountCallableA(ComplaintDao.this, _statement));
    }

    @Override
    public final int countItems(List<Integer> index) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT COUNT(1) FROM Complaints WHERE statusCode IN (");
        final int _inputSize = index.size();
        // appendPlaceholders writes one comma-separated ? per status. For [1, 3] the SQL ends "IN
        // (?,?) and softDelete = 0", with 1 bound at index 1 and 3 at index 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and softDelete = 0");
        final String _sql = _stringBuilder.toString();
        // Bind indices are 1-based, and the statuses are the only arguments.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item : index) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;

        }
        this.database.assertNotSuspendingTransaction();
        int _result = ZERO;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // The aggregate yields one row; if the cursor has none, ZERO is returned.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final ArrayList loadItems(int nextIndex, List index) {
        // Keyset page of at most 20 visible complaints whose statusCode is in the list and whose
        // id exceeds nextIndex; the caller passes the last id it saw to fetch the following page.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM Complaints WHERE statusCode IN (");
        final int _inputSize = index.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND id > ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND softDelete = 0 LIMIT 20");
        final String _sql = _stringBuilder.toString();
        // The statuses take indices 1..n and nextIndex goes last: with two statuses, nextIndex is
        // bound at index 3.
        final int _argCount = 0 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final int _item : (List<Integer>) index ) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Set explicitly to n + 1, which is also where the loop counter ends, so nextIndex always
        // follows every status placeholder.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, nextIndex);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Each column index is looked up by name once per query; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "srNumber");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "agency");
            final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfSoftDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
            final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionDescription");
            final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "notesToCustomer");
            final int _cursorIndexOfTotalRegistrations = CursorUtil.getColumnIndexOrThrow(_cursor, "slaRemainingDays");
            final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
            final int _cursorIndexOfSurvey = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            final int _cursorIndexOfSchemaVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "softDelete");
            final int _cursorIndexOfConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
            final ArrayList<Complaint> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final String _tmpId;
                // srNumber is read with no null check, unlike the nullable text columns that
                // follow.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUnread;
                if (_cursor.isNull(_cursorIndexOfUnread)) {
                    _tmpUnread = null;
                } else {
                    _tmpUnread = _cursor.getString(_cursorIndexOfUnread);
                }
                final String _tmpFavorite;
                if (_cursor.isNull(_cursorIndexOfFavorite)) {
                    _tmpFavorite = null;
                } else {
                    _tmpFavorite = _cursor.getString(_cursorIndexOfFavorite);
                }
                final String _tmpCreated;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmpCreated = null;
                } else {
                    _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
                }
                final String _tmpUpdated;
                if (_cursor.isNull(_cursorIndexOfUpdated)) {
                    _tmpUpdated = null;
                } else {
                    _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
                }
                final String _tmpSoftDelete;
                if (_cursor.isNull(_cursorIndexOfSoftDelete)) {
                    _tmpSoftDelete = null;
                } else {
                    _tmpSoftDelete = _cursor.getString(_cursorIndexOfSoftDelete);
                }
                // createDate and updateDate are stored as integers and read as long.
                final long _tmpIsLocal;
                _tmpIsLocal = _cursor.getLong(_cursorIndexOfIsLocal);
                final long _tmpDownloadId;
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpExpiration;
                if (_cursor.isNull(_cursorIndexOfExpiration)) {
                    _tmpExpiration = null;
                } else {
                    _tmpExpiration = _cursor.getString(_cursorIndexOfExpiration);
                }
                // slaRemainingDays is read as an int.
                final int _tmpTotalRegistrations;
                _tmpTotalRegistrations = _cursor.getInt(_cursorIndexOfTotalRegistrations);
                // isLocal, unread and favorite are stored as integers, and any nonzero value maps
                // to true.
                final boolean _tmpIssue;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIssue);
                _tmpIssue = _tmp != 0;
                final boolean _tmpSurvey;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSurvey);
                _tmpSurvey = _tmp_1 != 0;
                final boolean _tmpSchemaVersion;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSchemaVersion);
                _tmpSchemaVersion = _tmp_2 != 0;
                // softDelete is passed to the constructor as a long, not as a boolean.
                final long _tmpToken;
                _tmpToken = _cursor.getLong(_cursorIndexOfToken);
                final Complaint _item_1;
                _item_1 = new Complaint(_tmpIndex, _tmpId, _tmpName, _tmpUnread, _tmpFavorite, _tmpCreated, _tmpUpdated, _tmpSoftDelete, _tmpIsLocal, _tmpDownloadId, _tmpStatus, _tmpExpiration, _tmpTotalRegistrations, _tmpIssue, _tmpSurvey, _tmpSchemaVersion, _tmpToken);
                // statusCode is not a constructor argument, so it is applied afterwards through
                // setStatus.
                _item_1.setStatus(_cursor.getInt(_cursorIndexOfConfiguration));
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final int indexOfItem(int index, List<Integer> status) {
        // Counts visible complaints with an id greater than index and a matching status; LIMIT 1
        // does not change the single aggregate row.
        final StringBuilder _stringBuilder = new StringBuilder("Select Count(1) FROM Complaints where id > ? AND statusCode IN (");
        final int _inputSize = status.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and softDelete = 0 LIMIT 1");
        final String _sql = _stringBuilder.toString();
        // Here the id comes first. For index 10 and statuses [2, 5] the bindings are 10, 2, 5 at
        // indices 1 to 3.
        final int _argCount = 0 + 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, index);
        _argIndex = 2;
        for (int _item : status) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        int _result = ZERO;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final Flow getAttachmentsDraft() {
        // softDelete > 0 counts soft-deleted complaints; CountCallableB receives the statement,
        // and Room re-runs it on each Complaints change.
        final String _sql = "Select Count(1) FROM Complaints where softDelete > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Complaints"}, new CountCallableB(ComplaintDao.this, _statement));
    }

    @Override
    public final void saveComplaint(Complaint complaintDetails, List<ComplaintAddress> field, List<ComplaintField> attachments, List<ComplaintAttachment> addresses, ComplaintContact parties) {
        // Everything super.saveComplaint writes shares one transaction. If it throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row it wrote.
        this.database.beginTransaction();
        try {
            super.saveComplaint(complaintDetails, field, attachments, addresses, parties);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the whole list through the AddressInsertAdapter in one transaction, so a failure
     * part-way leaves none of the rows.
     */
    @Override
    public final void saveAddresses(ArrayList parties) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.attachmentInserter.insert(parties);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Attachments are inserted as a batch in one transaction, which commits all of them or none.
     */
    @Override
    public final void saveAttachments(List<ComplaintAttachment> configurations) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.attachmentUpserter.insert((List) configurations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one complaint row in its own transaction.
     */
    @Override
    public final void saveComplaintRecord(Complaint item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.complaintInserter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one contact in its own transaction.
     */
    @Override
    public final void saveContact(ComplaintContact partyName) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.historyInserter.insert(partyName);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the field list through FieldInsertAdapter in one transaction.
     */
    @Override
    public final void saveFields(List<ComplaintField> complaintFields) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.noteInserter.insert((List) complaintFields);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the prepared DeleteAllStatement and returns the affected-row count reported by
     * executeUpdateDelete.
     */
    @Override
    public final int countRecords() {
        this.database.assertNotSuspendingTransaction();
        // The prepared statement is shared and reused; the outer finally hands it back even if the
        // update or the transaction throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Binds index as the only argument of DeleteByIdStatement and returns how many rows that
     * statement changed.
     */
    @Override
    public final int getItemState(int index) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, index);
        try {
            this.database.beginTransaction();
            try {

                final int _result;
                _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Binds minDate as a string at index 1 of the MarkComplaintReadQuery statement and returns its
     * changed-row count.
     */
    @Override
    public final int findItemIndex(String minDate) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteBySrNumberStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, minDate);
        try {
            this.database.beginTransaction();
            try {
                final int _result;
                _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteBySrNumberStatement.release(_stmt);
        }
    }

    /**
     * Executes CountStatement as a write and returns the number of rows it changed, not a query
     * result.
     */
    @Override
    public final int nextId() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.countStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                final int _result;
                _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.countStatement.release(_stmt);
        }
    }

    /**
     * The boolean is stored as 1 or 0 at index 1, and fromId goes at index 2. For fromId 7 and
     * true, the bindings are 1 then 7.
     */
    @Override
    public final int updateFlag(int fromId, boolean id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateUnreadStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = id ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fromId);
        try {
            this.database.beginTransaction();
            try {
                int _result;
                _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateUnreadStatement.release(_stmt);
        }
    }

    /**
     * The bind order differs from the parameter order: id goes to index 1 and dateString to index
     * 2. For dateString 3 and id 42, the bindings are 42 then 3.
     */
    @Override
    public final int updateTimestampById(int dateString, long id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateSyncStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, dateString);
        try {
            this.database.beginTransaction();
            try {
                int _result;
                _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateSyncStatement.release(_stmt);
        }
    }

    /**
     * Applies ComplaintUpdateAdapter to each entry with one acquired statement, rebinding it per
     * entry, and commits all updates together. Per-entry row counts are discarded, and an empty
     * list commits a transaction that changes nothing.
     */
    @Override
    public final void clearItems(ArrayList entries) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final ComplaintUpdateAdapter _writer = this.batchWriter;
            final SupportSQLiteStatement _stmt = _writer.acquire();
            try {
                for (final Object value : entries) {
                    _writer.bind(_stmt, value);
                    _stmt.executeUpdateDelete();
                }
            } finally {
                // Released before the transaction ends, including when an update throws.
                _writer.release(_stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

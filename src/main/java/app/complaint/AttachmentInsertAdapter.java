/*
 * Inserts one ComplaintAttachment into the attachments table: bind sets srNumber, the Uri reduced
 * to its path, and the id, which nullif in the query maps from 0 to NULL so new rows get a key
 * assigned by the database.
 */
package app.complaint;

import android.net.Uri;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import gov.dorlelor.doitt.ThreeOneOne.database._Database_Impl;

public final class AttachmentInsertAdapter extends EntityInsertionAdapter {

    public final ComplaintDao dao;

    public AttachmentInsertAdapter(ComplaintDao dao, _Database_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `attachments` (`srNumber`,`uri`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObj) {
        final ComplaintAttachment entity = (ComplaintAttachment) entityObj;
        statement.bindString(1, entity.getSrNumber());
        final Uri _tmp;
        _tmp = entity.getUri();
        // the attachment uri is stored by its path
        final String _tmp_1;
        // A null Uri and a Uri whose getPath returns null both end up as SQL NULL.
        if (_tmp != null) {
            _tmp_1 = _tmp.getPath();
        } else {
            _tmp_1 = null;
        }
        if (_tmp_1 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _tmp_1);
        }
        // The id stays last to match the third placeholder.
        statement.bindLong(3, entity.getId());
    }
}

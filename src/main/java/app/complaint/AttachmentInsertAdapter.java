package app.complaint;

import android.net.Uri;

import app.executor.EntityAdapter;
import app.sqlite.SqlStatement;

import gov.dorlelor.doitt.ThreeOneOne.database._Database_Impl;

/**
 * Binds one attachment row; an index of 0 lets the database pick the id.
 */
public final class AttachmentInsertAdapter extends EntityAdapter {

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
    public final void bind(SqlStatement statement, Object entityObj) {
        final ComplaintAttachment entity = (ComplaintAttachment) entityObj;
        statement.setString(1, entity.srNumber);
        final Uri _tmp;
        _tmp = entity.uri;
        // the attachment uri is stored by its path
        final String _tmp_1;
        if (_tmp != null) {
            _tmp_1 = _tmp.getPath();
        } else {
            _tmp_1 = null;
        }
        if (_tmp_1 == null) {
            statement.setNull(2);
        } else {
            statement.setString(2, _tmp_1);
        }
        statement.setLong(3, entity.index);
    }
}

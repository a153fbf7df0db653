package app.complaint;

import android.net.Uri;

import app.executor.EntityAdapter;
import app.sqlite.SqlStatement;

import gov.dorlelor.doitt.ThreeOneOne.database._Database_Impl;

/**
 * Binds one address row; the id goes last, so it is bound at position 11.
 */
public final class AddressInsertAdapter extends EntityAdapter {

    public final ComplaintDao dao;

    public AddressInsertAdapter(ComplaintDao dao, _Database_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `address` (" +
                "`srNumber`," +
                "`type`," +
                "`line1`," +
                "`line2`," +
                "`borough`," +
                "`latitude`," +
                "`longitude`," +
                "`map`," +
                "`isPrimary`," +
                "`isNyc`," +
                "`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SqlStatement statement, Object entityObj) {
        final ComplaintAddress entity = (ComplaintAddress) entityObj;
        statement.setString(1, entity.srNumber);
        final AddressType _tmp;
        _tmp = entity.type;
        final String _tmp_1;
        // Writes the enum as its name. These strings must match the cases in
        // LoadComplaintsCallable, or reading the row back throws.
        switch (_tmp) {
            case ADDRESS:
                _tmp_1 = "ADDRESS";
                break;
            case SUBWAY:
                _tmp_1 = "SUBWAY";
                break;
            case PARK:
                _tmp_1 = "PARK";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmp);
        }
        statement.setString(2, _tmp_1);
        if (entity.line1 == null) {
            statement.setNull(3);
        } else {
            statement.setString(3, entity.line1);
        }
        if (entity.line2 == null) {
            statement.setNull(4);
        } else {
            statement.setString(4, entity.line2);
        }
        if (entity.borough == null) {
            statement.setNull(5);
        } else {
            statement.setString(5, entity.borough);
        }
        // The coordinates are boxed, so a missing latitude or longitude is stored as NULL rather
        // than 0.
        if (entity.latitude == null) {
            statement.setNull(6);
        } else {
            statement.setDouble(6, entity.latitude);
        }
        if (entity.longitude == null) {
            statement.setNull(7);
        } else {
            statement.setDouble(7, entity.longitude);
        }
        final Uri _tmp_2;
        _tmp_2 = entity.map;
        // the map uri is stored by its path
        final String _tmp_3;
        // Only the path is kept, so the scheme and authority are lost, and a null Uri or a null
        // path becomes NULL.
        if (_tmp_2 != null) {
            _tmp_3 = _tmp_2.getPath();
        } else {
            _tmp_3 = null;
        }
        if (_tmp_3 == null) {
            statement.setNull(8);
        } else {
            statement.setString(8, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = entity.isPrimary ? 1 : 0;
        statement.setLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isNyc ? 1 : 0;
        statement.setLong(10, _tmp_5);
        // The index is bound as the id, so an index of 0 lets the database assign the id.
        statement.setLong(11, entity.index);
    }
}

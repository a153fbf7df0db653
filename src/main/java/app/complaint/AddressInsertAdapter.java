/*
 * Writes one ComplaintAddress row into the address table through Room's insertion adapter.
 * createQuery gives the INSERT statement, and bind fills its eleven placeholders from an entity in
 * the same column order. Along the way the enum type becomes its name, the map Uri becomes its
 * path, and the two flags become 1 or 0. The enum names written here must match the strings
 * LoadComplaintsCallable maps back when it reads an address type.
 */
package app.complaint;

import android.net.Uri;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import gov.dorlelor.doitt.ThreeOneOne.database._Database_Impl;

public final class AddressInsertAdapter extends EntityInsertionAdapter {

    public final ComplaintDao dao;

    public AddressInsertAdapter(ComplaintDao dao, _Database_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict undo this statement and throw, rather than replace
        // a row. nullif turns a bound id of 0 into NULL, so an entity that was never saved gets
        // its key from the database instead of storing 0.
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
    public final void bind(SupportSQLiteStatement statement, Object entityObj) {
        final ComplaintAddress entity = (ComplaintAddress) entityObj;
        // srNumber is bound without a null check, so every address must carry one.
        statement.bindString(1, entity.getSrNumber());
        final AddressType _tmp;
        _tmp = entity.getType();
        final String _tmp_1;
        // A null type fails here with a NullPointerException before any case is tried. The default
        // branch only catches constants not listed below, and it aborts the insert.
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
        statement.bindString(2, _tmp_1);
        if (entity.getLine1() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getLine1());
        }
        if (entity.getLine2() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getLine2());
        }
        if (entity.getBorough() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getBorough());
        }
        if (entity.getLatitude() == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, entity.getLongitude());
        }
        final Uri _tmp_2;
        _tmp_2 = entity.getMap();
        // the map uri is stored by its path
        final String _tmp_3;
        // Only the path survives: scheme, authority, query and fragment are dropped, so the column
        // alone cannot rebuild the full Uri.
        if (_tmp_2 != null) {
            _tmp_3 = _tmp_2.getPath();
        } else {
            _tmp_3 = null;
        }
        if (_tmp_3 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = entity.isPrimary() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isNyc() ? 1 : 0;
        statement.bindLong(10, _tmp_5);
        statement.bindLong(11, entity.getId());
    }
}

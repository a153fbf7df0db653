/*
 * Turns the rows of a prepared complaint query into ComplaintStub objects. call reads each column
 * by a fixed index rather than by name, so the query's SELECT list must return these sixteen
 * columns in exactly this order. Nullable text columns are checked with isNull first, integer
 * flags become booleans, and the address type string is mapped back to AddressType. The cursor is
 * closed in every case, and the query is released when this object is finalized.
 */
package app.complaint;

import android.database.Cursor;

import app.data.DatabaseHolder;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadComplaintsCallable implements Callable<List<ComplaintStub>> {

    public final DatabaseHolder databaseHolder;
    public final RoomSQLiteQuery statement;

    public LoadComplaintsCallable(DatabaseHolder databaseHolder, RoomSQLiteQuery statement) {
        this.databaseHolder = databaseHolder;
        this.statement = statement;
    }

    @Override
    public final List<ComplaintStub> call() {
        // Passing false asks DBUtil not to copy the result into a new cursor.
        final Cursor cursor = DBUtil.query(databaseHolder.getDatabase(), statement, false);
        try {
            // These positions follow the query's SELECT order and never consult column names, so a
            // reordered SELECT would feed values into the wrong fields.
            final int complaintId = 0;
            final int srNumber = 1;
            final int cdId = 2;
            final int requestId = 3;
            final int statusCode = 4;
            final int title = 5;
            final int iconId = 6;
            final int changeAt = 7;
            final int updateAt = 8;
            final int isLocal = 9;
            final int unread = 10;
            final int favorite = 11;
            final int addrLine1 = 12;
            final int addrLine2 = 13;
            final int borough = 14;
            final int addrType = 15;
            // getCount sizes the list up front, so adding the rows never has to grow it.
            final List<ComplaintStub> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = cursor.getInt(complaintId);
                final String _tmpSrNumber;
                // srNumber and title skip the isNull check that the optional columns get, so the
                // code treats them as always present.
                _tmpSrNumber = cursor.getString(srNumber);
                final String _tmpCdId;
                if (cursor.isNull(cdId)) {
                    _tmpCdId = null;
                } else {
                    _tmpCdId = cursor.getString(cdId);
                }
                final String _tmpRequestId;
                if (cursor.isNull(requestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = cursor.getString(requestId);
                }
                final int _tmpStatusCode;
                _tmpStatusCode = cursor.getInt(statusCode);
                final String _tmpTitle;
                _tmpTitle = cursor.getString(title);
                final String _tmpIconId;
                if (cursor.isNull(iconId)) {
                    _tmpIconId = null;
                } else {
                    _tmpIconId = cursor.getString(iconId);
                }
                final long _tmpChangeAt;
                _tmpChangeAt = cursor.getLong(changeAt);
                final long _tmpUpdateAt;
                _tmpUpdateAt = cursor.getLong(updateAt);
                final boolean _tmpIsLocal;
                final int _tmp;
                _tmp = cursor.getInt(isLocal);
                // Any nonzero value reads as true: a stored 1 or 2 both give true, and only 0
                // gives false.
                _tmpIsLocal = _tmp != 0;
                final boolean _tmpUnread;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(unread);
                _tmpUnread = _tmp_1 != 0;
                final boolean _tmpFavorite;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(favorite);
                _tmpFavorite = _tmp_2 != 0;
                final String _tmpAddrLine1;
                if (cursor.isNull(addrLine1)) {
                    _tmpAddrLine1 = null;
                } else {
                    _tmpAddrLine1 = cursor.getString(addrLine1);
                }
                final String _tmpAddrLine2;
                if (cursor.isNull(addrLine2)) {
                    _tmpAddrLine2 = null;
                } else {
                    _tmpAddrLine2 = cursor.getString(addrLine2);
                }
                final String _tmpBorough;
                if (cursor.isNull(borough)) {
                    _tmpBorough = null;
                } else {
                    _tmpBorough = cursor.getString(borough);
                }
                final AddressType _tmpAddrType;
                if (cursor.isNull(addrType)) {
                    // A NULL type column yields a null AddressType rather than an error.
                    _tmpAddrType = null;
                } else {
                    final String _tmp_3;
                    _tmp_3 = cursor.getString(addrType);
                    switch (_tmp_3) {
                        case "ADDRESS":
                            _tmpAddrType = AddressType.ADDRESS;
                            break;
                        case "PARK":
                            _tmpAddrType = AddressType.PARK;
                            break;
                        case "SUBWAY":
                            _tmpAddrType = AddressType.SUBWAY;
                            break;
                        default:
                            // An unknown string throws, which abandons the whole list. Rows
                            // already read are discarded, and the finally block still closes the
                            // cursor.
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_3);
                    }
                }
                // The constructor takes the three flags before the two timestamps, while in the
                // cursor changeAt (7) and updateAt (8) come before isLocal (9). The arguments must
                // follow the constructor's order, not the cursor's.
                final ComplaintStub _item = new ComplaintStub(_tmpId, _tmpSrNumber, _tmpCdId, _tmpRequestId, _tmpStatusCode, _tmpTitle, _tmpIconId, _tmpIsLocal, _tmpUnread, _tmpFavorite, _tmpChangeAt, _tmpUpdateAt, _tmpAddrLine1, _tmpAddrLine2, _tmpBorough, _tmpAddrType);
                result.add(_item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the RoomSQLiteQuery to Room's shared pool once the callable is garbage
        // collected; the query must not be run after that.
        statement.release();
    }
}

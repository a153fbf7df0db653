/*
 * Loads one complaint row from the complaints table, found either by numeric id or by srNumber,
 * together with its related addresses, fields, attachments and contact, and returns them as a
 * ComplaintDetails. It returns null when no row matches. Both lookups follow the same steps inside
 * one database transaction. A first pass over the cursor collects each row's srNumber as a key in
 * four ArrayMaps. The four load methods then fill those maps, with one batched IN query per table.
 * A second pass builds the result from the first row and the filled maps.
 */
package app.complaint;

import common.ComposeRuntimeErrors;
import androidx.room.util.StringUtil;

import androidx.room.util.RelationUtil;

import android.database.Cursor;
import android.net.Uri;

import app.data.Complaint;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import gov.dorlelor.doitt.ThreeOneOne.database._Database_Impl;

import java.util.ArrayList;
import java.util.Set;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.collection.ArrayMap;

/**
 * Overrides StatementFactory's two lookups against the _Database_Impl passed to the constructor.
 * Every query, including the relation queries, goes through that one handle.
 */
public final class ComplaintDao_Impl extends StatementFactory {
  public final ComposeRuntimeErrors __converters = new ComposeRuntimeErrors();

  /**
   * The database that every statement and relation query here runs against. statementById and
   * statementByKey also open and end their transactions on it.
   */
  public final _Database_Impl __db;

  public ComplaintDao_Impl(_Database_Impl database) {
    this.__db = database;
  }

  /**
   * Returns the complaint whose id equals the argument, with its relations, or null when no row
   * has that id. The statement comes from Room's shared pool, sized for one argument, and is
   * handed back by release in the inner finally.
   */
  @Override
  public final ComplaintDetails statementById(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM complaints WHERE id = ?", 1);
    int _argIndex = 1;
    // The int id is bound as a long at placeholder 1, because Room's binding indices start at 1,
    // not 0.
    _statement.bindLong(_argIndex, id);
    final RoomDatabase _db = __db;
    // Room's guard against making this blocking call inside a suspending transaction. The
    // transaction begun next covers the main query and all four relation queries, so they read one
    // consistent set of rows.
    _db.assertNotSuspendingTransaction();
    _db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(_db, _statement, true);
      try {
        // Each column is looked up by name in the SELECT * result. getColumnIndexOrThrow throws if
        // a name is missing, so renaming a table column without changing these strings fails at
        // run time, not at build time.
        final int _columnIndexOfCursorItem = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _columnIndexOfSrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "srNumber");
        final int _columnIndexOfAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "agency");
        final int _columnIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
        final int _columnIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
        final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _columnIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _columnIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
        final int _columnIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
        final int _columnIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
        final int _columnIndexOfResolutionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionDescription");
        final int _columnIndexOfNotesToCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "notesToCustomer");
        final int _columnIndexOfSlaRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "slaRemainingDays");
        final int _columnIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
        final int _columnIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
        final int _columnIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
        final int _columnIndexOfSoftDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "softDelete");
        final int _columnIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
        // One map per relation, each keyed by srNumber. The three list maps get an empty list per
        // key, so a complaint with no related rows ends up with an empty list, not null. The
        // contact map gets a null placeholder, which stays if no contact row exists.
        final ArrayMap<String, ArrayList<ComplaintAddress>> _collectionAddresses = new ArrayMap<String, ArrayList<ComplaintAddress>>();
        final ArrayMap<String, ArrayList<ComplaintField>> _collectionFields = new ArrayMap<String, ArrayList<ComplaintField>>();
        final ArrayMap<String, ArrayList<ComplaintAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<ComplaintAttachment>>();
        final ArrayMap<String, ComplaintContact> _collectionContacts = new ArrayMap<String, ComplaintContact>();
        // First pass: seeds every srNumber in the result into all four maps. The containsKey
        // checks stop a key seen twice from replacing a list already put in.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_columnIndexOfSrNumber);
          if (!_collectionAddresses.containsKey(_tmpKey)) {
            _collectionAddresses.put(_tmpKey, new ArrayList<ComplaintAddress>());
          }
          final String _tmpKey_1 = _cursor.getString(_columnIndexOfSrNumber);
          if (!_collectionFields.containsKey(_tmpKey_1)) {
            _collectionFields.put(_tmpKey_1, new ArrayList<ComplaintField>());
          }
          final String _tmpKey_2 = _cursor.getString(_columnIndexOfSrNumber);
          if (!_collectionAttachments.containsKey(_tmpKey_2)) {
            _collectionAttachments.put(_tmpKey_2, new ArrayList<ComplaintAttachment>());
          }
          final String _tmpKey_3 = _cursor.getString(_columnIndexOfSrNumber);
          if (!_collectionContacts.containsKey(_tmpKey_3)) {
            _collectionContacts.put(_tmpKey_3, null);
          }
        }
        // Puts the cursor back before the first row after the first pass left it past the end. The
        // loaders below run their own queries and do not touch this cursor.
        _cursor.moveToPosition(-1);
        // These calls must follow the first pass, because each loader returns at once on an empty
        // map. Each loader fills the lists or contact slots in place, so the maps read below
        // already hold the related rows.
        loadAddresses(_collectionAddresses);
        loadFields(_collectionFields);
        loadAttachments(_collectionAttachments);
        loadContacts(_collectionContacts);
        final ComplaintDetails _result;
        // Only the first row becomes the result. When the query matched nothing, the maps were
        // empty, the loaders returned without querying, and the result is null.
        if (_cursor.moveToFirst()) {
          final Complaint _tmpComplaint;
          final int _tmpId;
          _tmpId = _cursor.getInt(_columnIndexOfCursorItem);
          final String _tmpSrNumber;
          _tmpSrNumber = _cursor.getString(_columnIndexOfSrNumber);
          final String _tmpAgency;
          // Nullable text columns are checked with isNull first, so SQL NULL becomes Java null
          // rather than going through getString.
          if (_cursor.isNull(_columnIndexOfAgency)) {
            _tmpAgency = null;
          } else {
            _tmpAgency = _cursor.getString(_columnIndexOfAgency);
          }
          final String _tmpRequestId;
          if (_cursor.isNull(_columnIndexOfRequestId)) {
            _tmpRequestId = null;
          } else {
            _tmpRequestId = _cursor.getString(_columnIndexOfRequestId);
          }
          final String _tmpProblem;
          if (_cursor.isNull(_columnIndexOfProblem)) {
            _tmpProblem = null;
          } else {
            _tmpProblem = _cursor.getString(_columnIndexOfProblem);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_columnIndexOfTitle);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_columnIndexOfDescription);
          }
          final String _tmpIconId;
          if (_cursor.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _cursor.getString(_columnIndexOfIconId);
          }
          // The create and update dates and softDelete are read as raw longs, with no null check
          // or conversion here.
          final long _tmpCreateDate;
          _tmpCreateDate = _cursor.getLong(_columnIndexOfCreateDate);
          final long _tmpUpdateDate;
          _tmpUpdateDate = _cursor.getLong(_columnIndexOfLastUpdateDate);
          final String _tmpResolutionDescription;
          if (_cursor.isNull(_columnIndexOfResolutionDescription)) {
            _tmpResolutionDescription = null;
          } else {
            _tmpResolutionDescription = _cursor.getString(_columnIndexOfResolutionDescription);
          }
          final String _tmpNotesToCustomer;
          if (_cursor.isNull(_columnIndexOfNotesToCustomer)) {
            _tmpNotesToCustomer = null;
          } else {
            _tmpNotesToCustomer = _cursor.getString(_columnIndexOfNotesToCustomer);
          }
          final int _tmpSlaRemainingDays;
          _tmpSlaRemainingDays = _cursor.getInt(_columnIndexOfSlaRemainingDays);
          final boolean _tmpIsLocal;
          // SQLite stores these booleans as integers. Any non-zero value, for example 1 or 2, maps
          // to true, and 0 maps to false.
          final int _tmp;
          _tmp = _cursor.getInt(_columnIndexOfIsLocal);
          _tmpIsLocal = _tmp != 0;
          final boolean _tmpUnread;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_columnIndexOfUnread);
          _tmpUnread = _tmp_1 != 0;
          final boolean _tmpFavorite;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_columnIndexOfFavorite);
          _tmpFavorite = _tmp_2 != 0;
          final long _tmpSoftDelete;
          _tmpSoftDelete = _cursor.getLong(_columnIndexOfSoftDelete);
          _tmpComplaint = new Complaint(_tmpId,_tmpSrNumber,_tmpAgency,_tmpRequestId,_tmpProblem,_tmpTitle,_tmpDescription,_tmpIconId,_tmpCreateDate,_tmpUpdateDate,_tmpResolutionDescription,_tmpNotesToCustomer,_tmpSlaRemainingDays,_tmpIsLocal,_tmpUnread,_tmpFavorite,_tmpSoftDelete);
          // statusCode is not a constructor argument, so it is applied through setStatus after the
          // Complaint is built.
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_columnIndexOfStatusCode);
          _tmpComplaint.setStatus(_tmpStatus);
          // The relations are fetched by the same srNumber the first pass seeded. For a matched
          // row, the three lists are therefore non-null but possibly empty, and the contact is
          // whatever loadContacts stored, or null.
          final ArrayList<ComplaintAddress> _tmpAddressesCollection;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_columnIndexOfSrNumber);
          _tmpAddressesCollection = _collectionAddresses.get(_tmpKey_4);
          final ArrayList<ComplaintField> _tmpFieldsCollection;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_columnIndexOfSrNumber);
          _tmpFieldsCollection = _collectionFields.get(_tmpKey_5);
          final ArrayList<ComplaintAttachment> _tmpAttachmentsCollection;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_columnIndexOfSrNumber);
          _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_6);
          final ComplaintContact _tmpContactsCollection;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_columnIndexOfSrNumber);
          _tmpContactsCollection = _collectionContacts.get(_tmpKey_7);
          _result = new ComplaintDetails(_tmpComplaint,_tmpAddressesCollection,_tmpFieldsCollection,_tmpAttachmentsCollection,_tmpContactsCollection);
        } else {
          _result = null;
        }
        // Marks the transaction for commit just before returning. If anything above throws, this
        // step is skipped and endTransaction in the outer finally rolls back.
        _db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      _db.endTransaction();
    }
  }

  /**
   * Same steps as statementById, but matches on srNumber, the column the relation maps are keyed
   * by. If several rows share the srNumber, only the first becomes the result.
   */
  @Override
  public final ComplaintDetails statementByKey(final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM complaints WHERE srNumber = ?", 1);
    int _argIndex = 1;
    // The key is bound as text at placeholder 1.
    _statement.bindString(_argIndex, key);
    final RoomDatabase _db = __db;
    _db.assertNotSuspendingTransaction();
    _db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(_db, _statement, true);
      try {
        final int _columnIndexOfCursorItem = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _columnIndexOfSrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "srNumber");
        final int _columnIndexOfAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "agency");
        final int _columnIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
        final int _columnIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
        final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _columnIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _columnIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
        final int _columnIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
        final int _columnIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
        final int _columnIndexOfResolutionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionDescription");
        final int _columnIndexOfNotesToCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "notesToCustomer");
        final int _columnIndexOfSlaRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "slaRemainingDays");
        final int _columnIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
        final int _columnIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
        final int _columnIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
        final int _columnIndexOfSoftDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "softDelete");
        final int _columnIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
        final ArrayMap<String, ArrayList<ComplaintAddress>> _collectionAddresses = new ArrayMap<String, ArrayList<ComplaintAddress>>();
        final ArrayMap<String, ArrayList<ComplaintField>> _collectionFields = new ArrayMap<String, ArrayList<ComplaintField>>();
        final ArrayMap<String, ArrayList<ComplaintAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<ComplaintAttachment>>();
        final ArrayMap<String, ComplaintContact> _collectionContacts = new ArrayMap<String, ComplaintContact>();
        // Every row here matched the bound key with =, so each of the four maps ends up holding at
        // most that one key.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_columnIndexOfSrNumber);
          if (!_collectionAddresses.containsKey(_tmpKey)) {
            _collectionAddresses.put(_tmpKey, new ArrayList<ComplaintAddress>());
          }
          final String _tmpKey_1 = _cursor.getString(_columnIndexOfSrNumber);
          if (!_collectionFields.containsKey(_tmpKey_1)) {
            _collectionFields.put(_tmpKey_1, new ArrayList<ComplaintField>());
          }
          final String _tmpKey_2 = _cursor.getString(_columnIndexOfSrNumber);
          if (!_collectionAttachments.containsKey(_tmpKey_2)) {
            _collectionAttachments.put(_tmpKey_2, new ArrayList<ComplaintAttachment>());
          }
          final String _tmpKey_3 = _cursor.getString(_columnIndexOfSrNumber);
          if (!_collectionContacts.containsKey(_tmpKey_3)) {
            _collectionContacts.put(_tmpKey_3, null);
          }
        }
        _cursor.moveToPosition(-1);
        loadAddresses(_collectionAddresses);
        loadFields(_collectionFields);
        loadAttachments(_collectionAttachments);
        loadContacts(_collectionContacts);
        final ComplaintDetails _result;
        // As in statementById, a miss gives null and a hit is built from the first row alone.
        if (_cursor.moveToFirst()) {
          final Complaint _tmpComplaint;
          final int _tmpId;
          _tmpId = _cursor.getInt(_columnIndexOfCursorItem);
          final String _tmpSrNumber;
          _tmpSrNumber = _cursor.getString(_columnIndexOfSrNumber);
          final String _tmpAgency;
          if (_cursor.isNull(_columnIndexOfAgency)) {
            _tmpAgency = null;
          } else {
            _tmpAgency = _cursor.getString(_columnIndexOfAgency);
          }
          final String _tmpRequestId;
          if (_cursor.isNull(_columnIndexOfRequestId)) {
            _tmpRequestId = null;
          } else {
            _tmpRequestId = _cursor.getString(_columnIndexOfRequestId);
          }
          final String _tmpProblem;
          if (_cursor.isNull(_columnIndexOfProblem)) {
            _tmpProblem = null;
          } else {
            _tmpProblem = _cursor.getString(_columnIndexOfProblem);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_columnIndexOfTitle);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_columnIndexOfDescription);
          }
          final String _tmpIconId;
          if (_cursor.isNull(_columnIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _cursor.getString(_columnIndexOfIconId);
          }
          final long _tmpCreateDate;
          _tmpCreateDate = _cursor.getLong(_columnIndexOfCreateDate);
          final long _tmpUpdateDate;
          _tmpUpdateDate = _cursor.getLong(_columnIndexOfLastUpdateDate);
          final String _tmpResolutionDescription;
          if (_cursor.isNull(_columnIndexOfResolutionDescription)) {
            _tmpResolutionDescription = null;
          } else {
            _tmpResolutionDescription = _cursor.getString(_columnIndexOfResolutionDescription);
          }
          final String _tmpNotesToCustomer;
          if (_cursor.isNull(_columnIndexOfNotesToCustomer)) {
            _tmpNotesToCustomer = null;
          } else {
            _tmpNotesToCustomer = _cursor.getString(_columnIndexOfNotesToCustomer);
          }
          final int _tmpSlaRemainingDays;
          _tmpSlaRemainingDays = _cursor.getInt(_columnIndexOfSlaRemainingDays);
          final boolean _tmpIsLocal;
          final int _tmp;
          _tmp = _cursor.getInt(_columnIndexOfIsLocal);
          _tmpIsLocal = _tmp != 0;
          final boolean _tmpUnread;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_columnIndexOfUnread);
          _tmpUnread = _tmp_1 != 0;
          final boolean _tmpFavorite;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_columnIndexOfFavorite);
          _tmpFavorite = _tmp_2 != 0;
          final long _tmpSoftDelete;
          _tmpSoftDelete = _cursor.getLong(_columnIndexOfSoftDelete);
          _tmpComplaint = new Complaint(_tmpId,_tmpSrNumber,_tmpAgency,_tmpRequestId,_tmpProblem,_tmpTitle,_tmpDescription,_tmpIconId,_tmpCreateDate,_tmpUpdateDate,_tmpResolutionDescription,_tmpNotesToCustomer,_tmpSlaRemainingDays,_tmpIsLocal,_tmpUnread,_tmpFavorite,_tmpSoftDelete);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_columnIndexOfStatusCode);
          _tmpComplaint.setStatus(_tmpStatus);
          final ArrayList<ComplaintAddress> _tmpAddressesCollection;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_columnIndexOfSrNumber);
          _tmpAddressesCollection = _collectionAddresses.get(_tmpKey_4);
          final ArrayList<ComplaintField> _tmpFieldsCollection;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_columnIndexOfSrNumber);
          _tmpFieldsCollection = _collectionFields.get(_tmpKey_5);
          final ArrayList<ComplaintAttachment> _tmpAttachmentsCollection;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_columnIndexOfSrNumber);
          _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_6);
          final ComplaintContact _tmpContactsCollection;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_columnIndexOfSrNumber);
          _tmpContactsCollection = _collectionContacts.get(_tmpKey_7);
          _result = new ComplaintDetails(_tmpComplaint,_tmpAddressesCollection,_tmpFieldsCollection,_tmpAttachmentsCollection,_tmpContactsCollection);
        } else {
          _result = null;
        }
        _db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      _db.endTransaction();
    }
  }

  /**
   * Fills each srNumber's list in map with its rows from the address table. A key with no address
   * rows keeps the list it came with. An empty map returns before any statement is built.
   */
  public final void loadAddresses(
      final ArrayMap<String, ArrayList<ComplaintAddress>> map) {
    final Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load them in chunks
    if (map.size() > 999) {
      // 999 is SQLite's traditional default cap on bound parameters per statement. RelationUtil
      // splits the map into smaller maps and passes each to the SaveComplaintAction built on this
      // DAO. The true flag tells it the map values are collections.
      RelationUtil.recursiveFetchArrayMap(map, true, new SaveComplaintAction(this));
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `srNumber`,`type`,`line1`,`line2`,`borough`,`latitude`,`longitude`,`map`,`isPrimary`,`isNyc`,`id` FROM `address` WHERE `srNumber` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one ? per key, separated by commas. For example, 3 keys give "IN
    // (?,?,?)", and the statement is acquired for exactly that many arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Binds the keys at indices 1 to n in key-set order. The order only has to fill every
    // placeholder, because rows are routed back by their srNumber value, not by position.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // srNumber is found by name so that each row can be routed to its list. If the column is
      // absent, the method returns and leaves every list unchanged; the finally still closes the
      // cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "srNumber");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indices are fixed positions that must match the column order of the SELECT above.
      // Reordering that list without changing these numbers reads the wrong columns.
      final int _cursorIndexOfSrNumber = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfLine1 = 2;
      final int _cursorIndexOfLine2 = 3;
      final int _cursorIndexOfBorough = 4;
      final int _cursorIndexOfLatitude = 5;
      final int _cursorIndexOfLongitude = 6;
      final int _cursorIndexOfMap = 7;
      final int _cursorIndexOfIsPrimary = 8;
      final int _cursorIndexOfIsNyc = 9;
      final int _cursorIndexOfCursorItem = 10;
      while (_cursor.moveToNext()) {
        // A row whose srNumber is not a key in the map gets no list and is skipped.
        final ArrayList<ComplaintAddress> _tmpRelation = map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation == null) {
          continue;
        }
        final String _tmpSrNumber;
        _tmpSrNumber = _cursor.getString(_cursorIndexOfSrNumber);
        final AddressType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // The type column holds an enum name as text. Only ADDRESS, SUBWAY and PARK are accepted.
        // Any other value, including a different case such as "park", throws
        // IllegalArgumentException. A NULL type throws NullPointerException from the switch.
        // Either way the whole load is aborted.
        switch (_tmp) {
          case "ADDRESS": {
            _tmpType = AddressType.ADDRESS;
            break;
          }
          case "SUBWAY": {
            _tmpType = AddressType.SUBWAY;
            break;
          }
          case "PARK": {
            _tmpType = AddressType.PARK;
            break;
          }
          default: {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
          }
        }
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        // The borough column is read into _tmpBigtypeKind, which fills the fifth argument of
        // ComplaintAddress.
        final String _tmpBigtypeKind;
        if (_cursor.isNull(_cursorIndexOfBorough)) {
          _tmpBigtypeKind = null;
        } else {
          _tmpBigtypeKind = _cursor.getString(_cursorIndexOfBorough);
        }
        // Latitude and longitude use boxed Double, so a NULL column stays null instead of becoming
        // 0.0.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Uri _tmpMap;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMap);
        }
        // The map column is stored as text and turned back into a Uri with Uri.parse. A NULL
        // column stays null.
        _tmpMap = _tmp_1 != null ? Uri.parse(_tmp_1) : null;
        final boolean _tmpIsPrimary;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_2 != 0;
        final boolean _tmpIsNyc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNyc);
        _tmpIsNyc = _tmp_3 != 0;
        final ComplaintAddress _item_1;
        _item_1 = new ComplaintAddress(_tmpSrNumber,_tmpType,_tmpLine1,_tmpLine2,_tmpBigtypeKind,_tmpLatitude,_tmpLongitude,_tmpMap,_tmpIsPrimary,_tmpIsNyc);
        final int _tmpCursorItem;
        // The id column is applied through setId after construction, not passed to the
        // constructor.
        _tmpCursorItem = _cursor.getInt(_cursorIndexOfCursorItem);
        _item_1.setId(_tmpCursorItem);
        // Appends to the list the caller seeded, so rows build up in cursor order. The query has
        // no ORDER BY, so that order is whatever SQLite returns.
        _tmpRelation.add(_item_1);
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching, binding and routing as loadAddresses, applied to the fields table. Each row
   * becomes a ComplaintField appended to its srNumber's list.
   */
  public final void loadFields(
      final ArrayMap<String, ArrayList<ComplaintField>> map) {
    final Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load them in chunks
    if (map.size() > 999) {
      // For more than 999 keys, the chunks go to the UpdateComplaintAction built on this DAO.
      RelationUtil.recursiveFetchArrayMap(map, true, new UpdateComplaintAction(this));
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `srNumber`,`nameId`,`value`,`id` FROM `fields` WHERE `srNumber` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "srNumber");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSrNumber = 0;
      final int _cursorIndexOfNameId = 1;
      final int _cursorIndexOfValue = 2;
      // The fourth selected column is `id`, and its value is what setPosition receives below.
      final int _cursorIndexOfPosition = 3;
      while (_cursor.moveToNext()) {
        final ArrayList<ComplaintField> _tmpRelation = map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation == null) {
          continue;
        }
        final ComplaintField _item_1;
        final String _tmpSrNumber;
        _tmpSrNumber = _cursor.getString(_cursorIndexOfSrNumber);
        final String _tmpNameId;
        // nameId is read without a NULL check, while value is checked and may be null.
        _tmpNameId = _cursor.getString(_cursorIndexOfNameId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item_1 = new ComplaintField(_tmpSrNumber,_tmpNameId,_tmpValue);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.setPosition(_tmpPosition);
        _tmpRelation.add(_item_1);
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same pattern applied to the attachments table. Each row's uri text is turned back into a Uri
   * before the ComplaintAttachment is built.
   */
  public final void loadAttachments(
      final ArrayMap<String, ArrayList<ComplaintAttachment>> map) {
    final Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load them in chunks
    if (map.size() > 999) {
      // For more than 999 keys, the chunks go to the DeleteComplaintAction built on this DAO.
      RelationUtil.recursiveFetchArrayMap(map, true, new DeleteComplaintAction(this));
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `srNumber`,`uri`,`id` FROM `attachments` WHERE `srNumber` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "srNumber");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSrNumber = 0;
      final int _cursorIndexOfUri = 1;
      final int _cursorIndexOfIndex = 2;
      while (_cursor.moveToNext()) {
        final ArrayList<ComplaintAttachment> _tmpRelation = map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation == null) {
          continue;
        }
        final ComplaintAttachment _item_1;
        final String _tmpSrNumber;
        _tmpSrNumber = _cursor.getString(_cursorIndexOfSrNumber);
        final Uri _tmpUri;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUri);
        }
        _tmpUri = _tmp != null ? Uri.parse(_tmp) : null;
        // A row with a NULL uri throws IllegalStateException. That ends this load and, through the
        // caller's transaction, the whole lookup.
        if (_tmpUri == null) {
          throw new IllegalStateException("Expected NON-NULL 'android.net.Uri', but it was NULL.");
        }
        _item_1 = new ComplaintAttachment(_tmpSrNumber,_tmpUri);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        // The `id` column is applied through setId after construction.
        _item_1.setId(_tmpIndex);
        _tmpRelation.add(_item_1);
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each srNumber's slot in map with a single ComplaintContact from the contacts table.
   * Unlike the list loaders, the values are single objects, so a key with no contact row keeps its
   * null placeholder.
   */
  public final void loadContacts(
      final ArrayMap<String, ComplaintContact> map) {
    final Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load them in chunks
    if (map.size() > 999) {
      // false tells RelationUtil the values are single objects, not collections. The chunks go to
      // the InsertComplaintAction built on this DAO.
      RelationUtil.recursiveFetchArrayMap(map, false, new InsertComplaintAction(this));
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `srNumber`,`firstName`,`lastName`,`phone`,`email`,`id` FROM `contacts` WHERE `srNumber` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "srNumber");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSrNumber = 0;
      final int _cursorIndexOfFirstName = 1;
      final int _cursorIndexOfLastName = 2;
      final int _cursorIndexOfPhone = 3;
      final int _cursorIndexOfEmail = 4;
      final int _cursorIndexOfCursorItem = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is used rather than a null check, because every seeded value starts as null.
        if (map.containsKey(_tmpKey)) {
          final ComplaintContact _item_1;
          final String _tmpSrNumber;
          _tmpSrNumber = _cursor.getString(_cursorIndexOfSrNumber);
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          _item_1 = new ComplaintContact(_tmpSrNumber,_tmpFirstName,_tmpLastName,_tmpPhone,_tmpEmail);
          final int _tmpCursorItem;
          _tmpCursorItem = _cursor.getInt(_cursorIndexOfCursorItem);
          _item_1.setId(_tmpCursorItem);
          // put replaces the slot rather than adding to it. When one srNumber has several contact
          // rows, the last one the cursor returns wins: rows A then B leave B in the map.
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

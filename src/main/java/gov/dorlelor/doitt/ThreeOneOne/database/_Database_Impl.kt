/*
 * Defines and checks the on-disk SQLite schema for a Room database, and hands out lazily created
 * DAO objects for it. createOpenHelper wraps a RoomOpenHelper delegate that creates the five
 * tables on a fresh file, enables foreign keys and sets up invalidation tracking on every open,
 * and checks each table against its expected shape after creation or migration.
 * createInvalidationTracker tells Room which table names to watch for change notifications. The
 * three DAO getters share one lock, this object, and each builds its DAO once. clearAllTables
 * empties every table in one transaction and then compacts the file.
 */
package gov.dorlelor.doitt.ThreeOneOne.database

import attachment.AttachmentDao_Impl
import app.complaint.ComplaintDao
import app.complaint.ComplaintDaoProvider
import app.complaint.ComplaintDao_Impl
import app.complaint.ComplaintStore
import app.complaint.StatementFactory
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * A RoomDatabase subclass whose three DAO fields start null and are each filled once, on first
 * request, under a lock on this instance.
 */
@Suppress("UNCHECKED_CAST")
class _Database_Impl : _Database() {
    /**
     * Volatile so that the unlocked null check in requestDao sees an instance that another thread
     * has fully built and stored inside the synchronized block. It stays null until requestDao is
     * first called.
     */
    @Volatile
    @JvmField
    var _complaintDao: ComplaintDao? = null

    /**
     * Filled on the first recordDao call and then returned as a StatementFactory. It is volatile
     * for the same unlocked read as the other DAO fields.
     */
    @Volatile
    @JvmField
    var _fieldDao: ComplaintDao_Impl? = null

    /**
     * Filled on the first attachmentDao call and then returned as a ComplaintDaoProvider. It is
     * volatile for the same reason as the other DAO fields.
     */
    @Volatile
    @JvmField
    var _attachmentDao: AttachmentDao_Impl? = null

    /**
     * Both maps are empty because no FTS shadow tables or views are declared. Observers registered
     * on any of the five names are notified after writes to that table.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "complaints", "address",
                "fields", "attachments", "contacts")
    }

    /**
     * Builds the open helper that runs the delegate below. The first hash string is the same
     * identity hash that createAllTables stores in room_master_table, and RoomOpenHelper compares
     * the two on open to detect a schema that does not match this code.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 2. If a file stores another version, RoomOpenHelper applies the
        // migrations supplied through config, since getAutoMigrations adds none.
        val _openHelper: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
            // Runs only when the database file is new. complaints is created first because the
            // other four tables declare foreign keys that reference it.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `complaints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `srNumber` TEXT NOT NULL, `agency` TEXT, `requestId` TEXT, `problem` TEXT, `title` TEXT, `description` TEXT, `iconId` TEXT, `createDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `resolutionDescription` TEXT, `notesToCustomer` TEXT, `slaRemainingDays` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `softDelete` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL)")
                // This unique index is required: SQLite needs a foreign key's parent column to be
                // a primary key or to carry a unique index, and every child table points at
                // complaints.srNumber.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_complaints_srNumber` ON `complaints` (`srNumber`)")
                // With ON DELETE CASCADE, deleting a complaint also removes its address rows. This
                // takes effect only on connections where foreign_keys is on, which onOpen sets.
                db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`srNumber` TEXT NOT NULL, `type` TEXT NOT NULL, `line1` TEXT, `line2` TEXT, `borough` TEXT, `latitude` REAL, `longitude` REAL, `map` TEXT, `isPrimary` INTEGER NOT NULL, `isNyc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`srNumber`) REFERENCES `complaints`(`srNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // A plain, non-unique index, because one complaint may have many address rows. It
                // lets cascade deletes and srNumber lookups find child rows without scanning the
                // whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_address_srNumber` ON `address` (`srNumber`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `fields` (`srNumber` TEXT NOT NULL, `nameId` TEXT NOT NULL, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`srNumber`) REFERENCES `complaints`(`srNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_fields_srNumber` ON `fields` (`srNumber`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`srNumber` TEXT NOT NULL, `uri` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`srNumber`) REFERENCES `complaints`(`srNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_srNumber` ON `attachments` (`srNumber`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`srNumber` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `phone` TEXT, `email` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`srNumber`) REFERENCES `complaints`(`srNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_srNumber` ON `contacts` (`srNumber`)")
                // Room's bookkeeping table. Its single row uses the fixed id 42, and INSERT OR
                // REPLACE keeps that row unique if this step runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9737743a6de6519704fa310a85f192e6')")
            }

            // Called when the schema is rebuilt destructively, before createAllTables runs again.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `complaints`")
                db.execSQL("DROP TABLE IF EXISTS `address`")
                db.execSQL("DROP TABLE IF EXISTS `fields`")
                db.execSQL("DROP TABLE IF EXISTS `attachments`")
                db.execSQL("DROP TABLE IF EXISTS `contacts`")
                val callbacks = this@_Database_Impl.mCallbacks as ArrayList<RoomDatabase.Callback>?
                // The callbacks' hooks for this event do nothing
                callbacks?.forEach { it.javaClass }
            }

            // Runs once, right after createAllTables has built a fresh file.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val callbacks = this@_Database_Impl.mCallbacks as ArrayList<RoomDatabase.Callback>?
                // The callbacks' hooks for this event do nothing
                callbacks?.forEach { it.javaClass }
            }

            // The steps run in this order on every open. The connection is stored first so that
            // the rest of the class can use it. The foreign key setting is per-connection and off
            // by default in SQLite, so without it cascades and key checks would silently do
            // nothing. Tracking is set up before any callback can write.
            override fun onOpen(db: SupportSQLiteDatabase) {
                this@_Database_Impl.mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                this@_Database_Impl.internalInitInvalidationTracker(db)
                val callbacks = this@_Database_Impl.mCallbacks as ArrayList<RoomDatabase.Callback>?
                callbacks?.forEach { it.onOpen(db) }
            }

            // Removes FTS sync triggers so that migrations can alter tables without them firing.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Compares each table's expected schema with the one found in the database
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Each Column takes the name, SQL type, a not-null flag, a position in the primary
                // key (0 means not part of it, so here only id is 1), a default value, and a
                // source marker. The map's capacity matches the 18 columns.
                val _columnsComplaints: HashMap<String, TableInfo.Column> = HashMap(18)
                _columnsComplaints.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsComplaints.put("srNumber", TableInfo.Column("srNumber", "TEXT", true, 0, null, 1))
                _columnsComplaints.put("agency", TableInfo.Column("agency", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("requestId", TableInfo.Column("requestId", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("problem", TableInfo.Column("problem", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("iconId", TableInfo.Column("iconId", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("createDate", TableInfo.Column("createDate", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("updateDate", TableInfo.Column("updateDate", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("resolutionDescription", TableInfo.Column("resolutionDescription", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("notesToCustomer", TableInfo.Column("notesToCustomer", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("slaRemainingDays", TableInfo.Column("slaRemainingDays", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("unread", TableInfo.Column("unread", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("softDelete", TableInfo.Column("softDelete", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("statusCode", TableInfo.Column("statusCode", "INTEGER", true, 0, null, 1))
                val _foreignKeysComplaints: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesComplaints: HashSet<TableInfo.Index> = HashSet(1)
                // The arguments are the index name, whether it is unique, its columns and their
                // sort orders. Unique must be true here to match the CREATE UNIQUE INDEX above.
                _indicesComplaints.add(TableInfo.Index("index_complaints_srNumber", true, listOf("srNumber"), listOf("ASC")))
                val _infoComplaints: TableInfo = TableInfo("complaints", _columnsComplaints, _foreignKeysComplaints, _indicesComplaints)
                // TableInfo.read builds the same structure from the live table, and equals
                // compares the two. The first mismatch returns at once, so later tables are not
                // checked, and RoomOpenHelper raises an error carrying this Expected/Found text.
                val _existingComplaints: TableInfo = TableInfo.read(db, "complaints")
                if (!_infoComplaints.equals(_existingComplaints)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "complaints(gov.dorlelor.doitt.ThreeOneOne.database.Complaint).\n Expected:\n" + _infoComplaints
                            + "\n Found:\n" + _existingComplaints)
                }
                // The columns are put in a different order than in the CREATE statement. That has
                // no effect, because columns are matched by name in a map.
                val _columnsAddress: HashMap<String, TableInfo.Column> = HashMap(11)
                _columnsAddress.put("srNumber", TableInfo.Column("srNumber", "TEXT", true, 0, null, 1))
                _columnsAddress.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                _columnsAddress.put("line1", TableInfo.Column("line1", "TEXT", false, 0, null, 1))
                _columnsAddress.put("line2", TableInfo.Column("line2", "TEXT", false, 0, null, 1))
                _columnsAddress.put("borough", TableInfo.Column("borough", "TEXT", false, 0, null, 1))
                _columnsAddress.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, 1))
                _columnsAddress.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, 1))
                _columnsAddress.put("map", TableInfo.Column("map", "TEXT", false, 0, null, 1))
                _columnsAddress.put("isPrimary", TableInfo.Column("isPrimary", "INTEGER", true, 0, null, 1))
                _columnsAddress.put("isNyc", TableInfo.Column("isNyc", "INTEGER", true, 0, null, 1))
                _columnsAddress.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val _foreignKeysAddress: HashSet<TableInfo.ForeignKey> = HashSet(1)
                // The arguments are the referenced table, the on-delete action, the on-update
                // action, the child columns and the parent columns. They must match the clause in
                // the CREATE TABLE exactly, or validation fails.
                _foreignKeysAddress.add(TableInfo.ForeignKey("complaints", "CASCADE", "NO ACTION",
                        listOf("srNumber"), listOf("srNumber")))
                val _indicesAddress: HashSet<TableInfo.Index> = HashSet(1)
                _indicesAddress.add(TableInfo.Index("index_address_srNumber", false, listOf("srNumber"),
                        listOf("ASC")))
                val _infoAddress: TableInfo = TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress)
                val _existingAddress: TableInfo = TableInfo.read(db, "address")
                if (!_infoAddress.equals(_existingAddress)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "address(gov.dorlelor.doitt.ThreeOneOne.database.complaint.ComplaintAddress).\n Expected:\n"
                            + _infoAddress + "\n Found:\n" + _existingAddress)
                }
                // Expected shape of fields: one row per name and value pair belonging to a
                // complaint.
                val _columnsFields: HashMap<String, TableInfo.Column> = HashMap(4)
                _columnsFields.put("srNumber", TableInfo.Column("srNumber", "TEXT", true, 0, null, 1))
                _columnsFields.put("nameId", TableInfo.Column("nameId", "TEXT", true, 0, null, 1))
                _columnsFields.put("value", TableInfo.Column("value", "TEXT", false, 0, null, 1))
                _columnsFields.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val _foreignKeysFields: HashSet<TableInfo.ForeignKey> = HashSet(1)
                _foreignKeysFields.add(TableInfo.ForeignKey("complaints", "CASCADE", "NO ACTION",
                        listOf("srNumber"), listOf("srNumber")))
                val _indicesFields: HashSet<TableInfo.Index> = HashSet(1)
                _indicesFields.add(TableInfo.Index("index_fields_srNumber", false, listOf("srNumber"),
                        listOf("ASC")))
                val _infoFields: TableInfo = TableInfo("fields", _columnsFields, _foreignKeysFields, _indicesFields)
                val _existingFields: TableInfo = TableInfo.read(db, "fields")
                if (!_infoFields.equals(_existingFields)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "fields(gov.dorlelor.doitt.ThreeOneOne.database.complaint.ComplaintField).\n Expected:\n" + _infoFields
                            + "\n Found:\n" + _existingFields)
                }
                // Expected shape of attachments: each row ties a non-null uri to one complaint.
                val _columnsAttachments: HashMap<String, TableInfo.Column> = HashMap(3)
                _columnsAttachments.put("srNumber", TableInfo.Column("srNumber", "TEXT", true, 0, null, 1))
                _columnsAttachments.put("uri", TableInfo.Column("uri", "TEXT", true, 0, null, 1))
                _columnsAttachments.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val _foreignKeysAttachments: HashSet<TableInfo.ForeignKey> = HashSet(1)
                _foreignKeysAttachments.add(TableInfo.ForeignKey("complaints", "CASCADE", "NO ACTION",
                        listOf("srNumber"), listOf("srNumber")))
                val _indicesAttachments: HashSet<TableInfo.Index> = HashSet(1)
                _indicesAttachments.add(TableInfo.Index("index_attachments_srNumber", false, listOf("srNumber"),
                        listOf("ASC")))
                val _infoAttachments: TableInfo = TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments)
                val _existingAttachments: TableInfo = TableInfo.read(db, "attachments")
                if (!_infoAttachments.equals(_existingAttachments)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "attachments(gov.dorlelor.doitt.ThreeOneOne.database.complaint.ComplaintAttachment).\n Expected:\n"
                            + _infoAttachments + "\n Found:\n" + _existingAttachments)
                }
                // Expected shape of contacts, where every column except srNumber and id may be
                // null.
                val _columnsContacts: HashMap<String, TableInfo.Column> = HashMap(6)
                _columnsContacts.put("srNumber", TableInfo.Column("srNumber", "TEXT", true, 0, null, 1))
                _columnsContacts.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, 1))
                _columnsContacts.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, 1))
                _columnsContacts.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, 1))
                _columnsContacts.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
                _columnsContacts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val _foreignKeysContacts: HashSet<TableInfo.ForeignKey> = HashSet(1)
                _foreignKeysContacts.add(TableInfo.ForeignKey("complaints", "CASCADE", "NO ACTION",
                        listOf("srNumber"), listOf("srNumber")))
                val _indicesContacts: HashSet<TableInfo.Index> = HashSet(1)
                _indicesContacts.add(TableInfo.Index("index_contacts_srNumber", false, listOf("srNumber"),
                        listOf("ASC")))
                val _infoContacts: TableInfo = TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts)
                val _existingContacts: TableInfo = TableInfo.read(db, "contacts")
                if (!_infoContacts.equals(_existingContacts)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "contacts(gov.dorlelor.doitt.ThreeOneOne.database.complaint.ComplaintContact).\n Expected:\n"
                            + _infoContacts + "\n Found:\n" + _existingContacts)
                }
                // Reached only when all five tables match.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "9737743a6de6519704fa310a85f192e6", "4e3c09d02ff68ba6474b84a79a275158")
        // The two false flags keep the file in the normal database directory and do not allow data
        // loss during recovery. The name comes from config.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openHelper, false, false)
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * No automatic migrations are defined, so moving from another version depends only on
     * migrations passed in through config.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * Returns an empty set, so no AutoMigrationSpec instances have to be supplied.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    /**
     * Maps each of the three DAO types to an empty list, so none of them needs a type converter
     * supplied.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(ComplaintStore::class.java, listOf<Class<*>>())
        _typeConvertersMap.put(StatementFactory::class.java, listOf<Class<*>>())
        _typeConvertersMap.put(ComplaintDaoProvider::class.java, listOf<Class<*>>())
        return _typeConvertersMap
    }

    /**
     * Empties all five tables in one transaction; foreign key checks are deferred to its end so
     * the order of the deletes does not matter.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // This setting lasts only until the enclosing transaction ends, so it cannot affect
            // later writes.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // With foreign keys on, deleting complaints also cascades to the four child tables.
            // The DELETE statements that follow then clear any rows left behind.
            _db.execSQL("DELETE FROM `complaints`")
            _db.execSQL("DELETE FROM `address`")
            _db.execSQL("DELETE FROM `fields`")
            _db.execSQL("DELETE FROM `attachments`")
            _db.execSQL("DELETE FROM `contacts`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even if a delete throws. In that case the transaction was never marked
            // successful, so every delete is rolled back.
            super.endTransaction()
            // Copies the write-ahead log into the main file so that the following VACUUM sees all
            // the deletes. The result cursor is closed at once because only the side effect is
            // needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM fails inside a transaction. If the caller had an outer transaction open,
            // endTransaction leaves it open, so the compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Double-checked locking. For example, if two threads both see null, the first to take the
     * lock builds the DAO. The second then finds it set inside the block and returns the same
     * instance, so only one is ever created.
     */
    override fun requestDao(): ComplaintStore {
        if (_complaintDao != null) {
            return _complaintDao!!
        } else {
            synchronized(this) {
                if (_complaintDao == null) {
                    _complaintDao = ComplaintDao(this)
                }
                return _complaintDao!!
            }
        }
    }

    /**
     * Same once-only pattern as requestDao, using the same lock on this instance.
     */
    override fun recordDao(): StatementFactory {
        if (_fieldDao != null) {
            return _fieldDao!!
        } else {
            synchronized(this) {
                if (_fieldDao == null) {
                    _fieldDao = ComplaintDao_Impl(this)
                }
                return _fieldDao!!
            }
        }
    }

    /**
     * Same once-only pattern. Because all three getters lock this instance, the first call to one
     * getter briefly blocks first calls to the others.
     */
    override fun attachmentDao(): ComplaintDaoProvider {
        if (_attachmentDao != null) {
            return _attachmentDao!!
        } else {
            synchronized(this) {
                if (_attachmentDao == null) {
                    _attachmentDao = AttachmentDao_Impl(this)
                }
                return _attachmentDao!!
            }
        }
    }
}

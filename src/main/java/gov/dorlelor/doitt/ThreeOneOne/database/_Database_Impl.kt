package gov.dorlelor.doitt.ThreeOneOne.database

import attachment.AttachmentDao_Impl
import app.complaint.ComplaintDao
import app.complaint.ComplaintDaoProvider
import app.complaint.ComplaintDao_Impl
import app.complaint.ComplaintStore
import app.complaint.StatementFactory
import app.executor.h_2
import app.executor.k_2
import app.executor.l_2

@Suppress("UNCHECKED_CAST")
class _Database_Impl : _Database() {
    @Volatile
    @JvmField
    var _complaintDao: ComplaintDao? = null

    @Volatile
    @JvmField
    var _fieldDao: ComplaintDao_Impl? = null

    @Volatile
    @JvmField
    var _attachmentDao: AttachmentDao_Impl? = null

    /**
     * The shadow table and view maps start empty because the schema declares neither; the five
     * names listed are the tables whose changes can be observed.
     */
    override fun d(): h_2 {
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return h_2(this, _shadowTablesMap, _viewTables, "complaints", "address",
                "fields", "attachments", "contacts")
    }

    override fun e(config: o2.c_2): s2.c_2 {
        // The 2 passed here is the schema version; raising it without a matching migration makes
        // the drop-tables path in b run on existing installs.
        val _openHelper: l_2 = l_2(config, object : l_2.a_2(2) {
            override fun a(db: t2.c_2) {
                db.c("CREATE TABLE IF NOT EXISTS `complaints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `srNumber` TEXT NOT NULL, `agency` TEXT, `requestId` TEXT, `problem` TEXT, `title` TEXT, `description` TEXT, `iconId` TEXT, `createDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `resolutionDescription` TEXT, `notesToCustomer` TEXT, `slaRemainingDays` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `softDelete` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL)")
                // This unique index is what lets the child tables declare srNumber as a foreign
                // key target, since SQLite requires the parent key of a foreign key to be unique;
                // dropping it breaks every insert into the child tables.
                db.c("CREATE UNIQUE INDEX IF NOT EXISTS `index_complaints_srNumber` ON `complaints` (`srNumber`)")
                // Every child table references complaints by srNumber rather than by id, so a
                // child row can be written only after its complaint exists with that srNumber.
                db.c("CREATE TABLE IF NOT EXISTS `address` (`srNumber` TEXT NOT NULL, `type` TEXT NOT NULL, `line1` TEXT, `line2` TEXT, `borough` TEXT, `latitude` REAL, `longitude` REAL, `map` TEXT, `isPrimary` INTEGER NOT NULL, `isNyc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`srNumber`) REFERENCES `complaints`(`srNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.c("CREATE INDEX IF NOT EXISTS `index_address_srNumber` ON `address` (`srNumber`)")
                db.c("CREATE TABLE IF NOT EXISTS `fields` (`srNumber` TEXT NOT NULL, `nameId` TEXT NOT NULL, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`srNumber`) REFERENCES `complaints`(`srNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.c("CREATE INDEX IF NOT EXISTS `index_fields_srNumber` ON `fields` (`srNumber`)")
                db.c("CREATE TABLE IF NOT EXISTS `attachments` (`srNumber` TEXT NOT NULL, `uri` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`srNumber`) REFERENCES `complaints`(`srNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.c("CREATE INDEX IF NOT EXISTS `index_attachments_srNumber` ON `attachments` (`srNumber`)")
                db.c("CREATE TABLE IF NOT EXISTS `contacts` (`srNumber` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `phone` TEXT, `email` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`srNumber`) REFERENCES `complaints`(`srNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.c("CREATE INDEX IF NOT EXISTS `index_contacts_srNumber` ON `contacts` (`srNumber`)")
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The hash stored here must match the first hash passed to the open helper below;
                // if the schema changes without both being updated together, opening the database
                // fails the identity check.
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9737743a6de6519704fa310a85f192e6')")
            }

            // Drops all five tables; any rows they hold are lost, so this runs only when the
            // stored schema cannot be kept.
            override fun b(db: t2.c_2) {
                db.c("DROP TABLE IF EXISTS `complaints`")
                db.c("DROP TABLE IF EXISTS `address`")
                db.c("DROP TABLE IF EXISTS `fields`")
                db.c("DROP TABLE IF EXISTS `attachments`")
                db.c("DROP TABLE IF EXISTS `contacts`")
                // The cast treats f as a nullable list of callbacks, so a null f simply skips the
                // loop.
                val callbacks = this@_Database_Impl.f as ArrayList<k_2.b_2>?
                // The callbacks' hooks for this event do nothing
                callbacks?.forEach { it.javaClass }
            }

            override fun c(db: t2.c_2) {
                val callbacks = this@_Database_Impl.f as ArrayList<k_2.b_2>?
                // The callbacks' hooks for this event do nothing
                callbacks?.forEach { it.javaClass }
            }

            // The order matters: the connection is stored first, foreign keys are enabled before k
            // runs, and callbacks see the database only after both.
            override fun d(db: t2.c_2) {
                this@_Database_Impl.a = db
                db.c("PRAGMA foreign_keys = ON")
                this@_Database_Impl.k(db)
                val callbacks = this@_Database_Impl.f as ArrayList<k_2.b_2>?
                callbacks?.forEach { it.a(db) }
            }

            override fun e(db: t2.c_2) {
                q2.b_2.a(db)
            }

            // Compares each table's expected schema with the one found in the database
            override fun f(db: t2.c_2): l_2.b_2 {
                val _columnsComplaints: HashMap<String, q2.c_2.a_2> = HashMap(18)
                // In these column entries the fourth argument is the primary-key position, 1 for
                // id and 0 elsewhere, and the third is the NOT NULL flag, which must agree with
                // the CREATE TABLE text in a.
                _columnsComplaints.put("id", q2.c_2.a_2("id", "INTEGER", true, 1, null, 1))
                _columnsComplaints.put("srNumber", q2.c_2.a_2("srNumber", "TEXT", true, 0, null, 1))
                _columnsComplaints.put("agency", q2.c_2.a_2("agency", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("requestId", q2.c_2.a_2("requestId", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("problem", q2.c_2.a_2("problem", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("title", q2.c_2.a_2("title", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("description", q2.c_2.a_2("description", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("iconId", q2.c_2.a_2("iconId", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("createDate", q2.c_2.a_2("createDate", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("updateDate", q2.c_2.a_2("updateDate", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("resolutionDescription", q2.c_2.a_2("resolutionDescription", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("notesToCustomer", q2.c_2.a_2("notesToCustomer", "TEXT", false, 0, null, 1))
                _columnsComplaints.put("slaRemainingDays", q2.c_2.a_2("slaRemainingDays", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("isLocal", q2.c_2.a_2("isLocal", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("unread", q2.c_2.a_2("unread", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("favorite", q2.c_2.a_2("favorite", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("softDelete", q2.c_2.a_2("softDelete", "INTEGER", true, 0, null, 1))
                _columnsComplaints.put("statusCode", q2.c_2.a_2("statusCode", "INTEGER", true, 0, null, 1))
                val _foreignKeysComplaints: HashSet<q2.c_2.b_2> = HashSet(0)
                val _indicesComplaints: HashSet<q2.c_2.d_2> = HashSet(1)
                // The true here marks the index as unique, matching the CREATE UNIQUE INDEX
                // statement; the child table indices below pass false because theirs are plain
                // indices.
                _indicesComplaints.add(q2.c_2.d_2("index_complaints_srNumber", true, listOf("srNumber"), listOf("ASC")))
                val _infoComplaints: q2.c_2 = q2.c_2("complaints", _columnsComplaints, _foreignKeysComplaints, _indicesComplaints)
                val _existingComplaints: q2.c_2 = q2.c_2.a(db, "complaints")
                if (!_infoComplaints.equals(_existingComplaints)) {
                    return l_2.b_2(false,
                            "complaints(gov.dorlelor.doitt.ThreeOneOne.database.Complaint).\n Expected:\n" + _infoComplaints
                            + "\n Found:\n" + _existingComplaints)
                }
                val _columnsAddress: HashMap<String, q2.c_2.a_2> = HashMap(11)
                _columnsAddress.put("srNumber", q2.c_2.a_2("srNumber", "TEXT", true, 0, null, 1))
                _columnsAddress.put("type", q2.c_2.a_2("type", "TEXT", true, 0, null, 1))
                _columnsAddress.put("line1", q2.c_2.a_2("line1", "TEXT", false, 0, null, 1))
                _columnsAddress.put("line2", q2.c_2.a_2("line2", "TEXT", false, 0, null, 1))
                _columnsAddress.put("borough", q2.c_2.a_2("borough", "TEXT", false, 0, null, 1))
                _columnsAddress.put("latitude", q2.c_2.a_2("latitude", "REAL", false, 0, null, 1))
                _columnsAddress.put("longitude", q2.c_2.a_2("longitude", "REAL", false, 0, null, 1))
                _columnsAddress.put("map", q2.c_2.a_2("map", "TEXT", false, 0, null, 1))
                _columnsAddress.put("isPrimary", q2.c_2.a_2("isPrimary", "INTEGER", true, 0, null, 1))
                _columnsAddress.put("isNyc", q2.c_2.a_2("isNyc", "INTEGER", true, 0, null, 1))
                _columnsAddress.put("id", q2.c_2.a_2("id", "INTEGER", true, 1, null, 1))
                val _foreignKeysAddress: HashSet<q2.c_2.b_2> = HashSet(1)
                // The argument order is the parent table, the ON DELETE action, then the ON UPDATE
                // action, matching the CASCADE and NO ACTION clauses in the CREATE TABLE text.
                _foreignKeysAddress.add(q2.c_2.b_2("complaints", "CASCADE", "NO ACTION",
                        listOf("srNumber"), listOf("srNumber")))
                val _indicesAddress: HashSet<q2.c_2.d_2> = HashSet(1)
                _indicesAddress.add(q2.c_2.d_2("index_address_srNumber", false, listOf("srNumber"),
                        listOf("ASC")))
                val _infoAddress: q2.c_2 = q2.c_2("address", _columnsAddress, _foreignKeysAddress, _indicesAddress)
                val _existingAddress: q2.c_2 = q2.c_2.a(db, "address")
                if (!_infoAddress.equals(_existingAddress)) {
                    return l_2.b_2(false,
                            "address(gov.dorlelor.doitt.ThreeOneOne.database.complaint.ComplaintAddress).\n Expected:\n"
                            + _infoAddress + "\n Found:\n" + _existingAddress)
                }
                val _columnsFields: HashMap<String, q2.c_2.a_2> = HashMap(4)
                _columnsFields.put("srNumber", q2.c_2.a_2("srNumber", "TEXT", true, 0, null, 1))
                _columnsFields.put("nameId", q2.c_2.a_2("nameId", "TEXT", true, 0, null, 1))
                _columnsFields.put("value", q2.c_2.a_2("value", "TEXT", false, 0, null, 1))
                _columnsFields.put("id", q2.c_2.a_2("id", "INTEGER", true, 1, null, 1))
                val _foreignKeysFields: HashSet<q2.c_2.b_2> = HashSet(1)
                _foreignKeysFields.add(q2.c_2.b_2("complaints", "CASCADE", "NO ACTION",
                        listOf("srNumber"), listOf("srNumber")))
                val _indicesFields: HashSet<q2.c_2.d_2> = HashSet(1)
                _indicesFields.add(q2.c_2.d_2("index_fields_srNumber", false, listOf("srNumber"),
                        listOf("ASC")))
                val _infoFields: q2.c_2 = q2.c_2("fields", _columnsFields, _foreignKeysFields, _indicesFields)
                val _existingFields: q2.c_2 = q2.c_2.a(db, "fields")
                if (!_infoFields.equals(_existingFields)) {
                    return l_2.b_2(false,
                            "fields(gov.dorlelor.doitt.ThreeOneOne.database.complaint.ComplaintField).\n Expected:\n" + _infoFields
                            + "\n Found:\n" + _existingFields)
                }
                val _columnsAttachments: HashMap<String, q2.c_2.a_2> = HashMap(3)
                _columnsAttachments.put("srNumber", q2.c_2.a_2("srNumber", "TEXT", true, 0, null, 1))
                _columnsAttachments.put("uri", q2.c_2.a_2("uri", "TEXT", true, 0, null, 1))
                _columnsAttachments.put("id", q2.c_2.a_2("id", "INTEGER", true, 1, null, 1))
                val _foreignKeysAttachments: HashSet<q2.c_2.b_2> = HashSet(1)
                _foreignKeysAttachments.add(q2.c_2.b_2("complaints", "CASCADE", "NO ACTION",
                        listOf("srNumber"), listOf("srNumber")))
                val _indicesAttachments: HashSet<q2.c_2.d_2> = HashSet(1)
                _indicesAttachments.add(q2.c_2.d_2("index_attachments_srNumber", false, listOf("srNumber"),
                        listOf("ASC")))
                val _infoAttachments: q2.c_2 = q2.c_2("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments)
                val _existingAttachments: q2.c_2 = q2.c_2.a(db, "attachments")
                if (!_infoAttachments.equals(_existingAttachments)) {
                    return l_2.b_2(false,
                            "attachments(gov.dorlelor.doitt.ThreeOneOne.database.complaint.ComplaintAttachment).\n Expected:\n"
                            + _infoAttachments + "\n Found:\n" + _existingAttachments)
                }
                val _columnsContacts: HashMap<String, q2.c_2.a_2> = HashMap(6)
                _columnsContacts.put("srNumber", q2.c_2.a_2("srNumber", "TEXT", true, 0, null, 1))
                _columnsContacts.put("firstName", q2.c_2.a_2("firstName", "TEXT", false, 0, null, 1))
                _columnsContacts.put("lastName", q2.c_2.a_2("lastName", "TEXT", false, 0, null, 1))
                _columnsContacts.put("phone", q2.c_2.a_2("phone", "TEXT", false, 0, null, 1))
                _columnsContacts.put("email", q2.c_2.a_2("email", "TEXT", false, 0, null, 1))
                _columnsContacts.put("id", q2.c_2.a_2("id", "INTEGER", true, 1, null, 1))
                val _foreignKeysContacts: HashSet<q2.c_2.b_2> = HashSet(1)
                _foreignKeysContacts.add(q2.c_2.b_2("complaints", "CASCADE", "NO ACTION",
                        listOf("srNumber"), listOf("srNumber")))
                val _indicesContacts: HashSet<q2.c_2.d_2> = HashSet(1)
                _indicesContacts.add(q2.c_2.d_2("index_contacts_srNumber", false, listOf("srNumber"),
                        listOf("ASC")))
                val _infoContacts: q2.c_2 = q2.c_2("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts)
                val _existingContacts: q2.c_2 = q2.c_2.a(db, "contacts")
                if (!_infoContacts.equals(_existingContacts)) {
                    return l_2.b_2(false,
                            "contacts(gov.dorlelor.doitt.ThreeOneOne.database.complaint.ComplaintContact).\n Expected:\n"
                            + _infoContacts + "\n Found:\n" + _existingContacts)
                }
                // Reached only when all five tables match, and then no message is needed, so null
                // is passed.
                return l_2.b_2(true, null)
            }
        }, "9737743a6de6519704fa310a85f192e6", "4e3c09d02ff68ba6474b84a79a275158")
        // The two false arguments are passed straight to the config built by config.c; their
        // meaning is fixed by that type.
        val _sqliteConfig: s2.c_2.b_2 = s2.c_2.b_2(config.a, config.b, _openHelper, false, false)
        return config.c.a(_sqliteConfig)
    }

    override fun f(specs: LinkedHashMap<*, *>): List<Any?> = ArrayList()

    override fun h(): Set<Class<Any>> {
        return HashSet<Class<Any>>()
    }

    /**
     * Each store type is listed with an empty list, so none of them needs a type converter class.
     */
    override fun i(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(ComplaintStore::class.java, listOf<Class<*>>())
        _typeConvertersMap.put(StatementFactory::class.java, listOf<Class<*>>())
        _typeConvertersMap.put(ComplaintDaoProvider::class.java, listOf<Class<*>>())
        return _typeConvertersMap
    }

    override fun requestDao(): ComplaintStore {
        if (_complaintDao != null) {
            return _complaintDao!!
        } else {
            // Locking on this means all three lazy getters share one lock, so creating one DAO
            // briefly blocks the first call to the others.
            synchronized(this) {
                if (_complaintDao == null) {
                    _complaintDao = ComplaintDao(this)
                }
                return _complaintDao!!
            }
        }
    }

    /**
     * The same double-checked pattern as requestDao, so at most one ComplaintDao_Impl is ever
     * stored in _fieldDao.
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
     * The same double-checked pattern, so at most one AttachmentDao_Impl is ever stored in
     * _attachmentDao.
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

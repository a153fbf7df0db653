// Stand-in for com.google.firebase:firebase-database (FirebaseDatabase), which no registry here serves.
// The database is a JSON tree read from the local file named by the system property
// "firebase.database.file"; only the members the app calls are here.
package com.google.firebase.database

import com.google.gson.JsonParser
import java.io.File

class FirebaseDatabase private constructor() {
    private var persistenceEnabled = false

    /**
     * Only stored; the real call throws once the instance has been used.
     */
    fun setPersistenceEnabled(isEnabled: Boolean) {
        persistenceEnabled = isEnabled
    }

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, splitPath(path))

    /** The whole tree as plain values (Map, List, Long, Double, Boolean, String), read afresh each time. */
    internal fun readTree(): Any? {
        val name = System.getProperty(FILE_PROPERTY)
            ?: throw DatabaseException("No database file: set the system property $FILE_PROPERTY")
        val text = File(name).readText()
        return JsonValues.toPlain(JsonParser.parseString(text))
    }

    companion object {
        const val FILE_PROPERTY = "firebase.database.file"

        private val default by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = default

        internal fun splitPath(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }
    }
}

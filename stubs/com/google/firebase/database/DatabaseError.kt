// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served here):
// the error a listener gets through onCancelled when the local tree cannot be read.
package com.google.firebase.database

class DatabaseError private constructor(val message: String) {
    override fun toString() = "DatabaseError: $message"

    companion object {
        @JvmStatic
        fun fromException(e: Throwable): DatabaseError = DatabaseError(e.toString())
    }
}

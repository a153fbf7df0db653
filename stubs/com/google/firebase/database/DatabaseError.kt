// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served here):
// the error a listener gets through onCancelled when the local tree cannot be read.
package com.google.firebase.database

class DatabaseError private constructor(val code: Int, val message: String) {
    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")

    override fun toString() = "DatabaseError: $message"

    companion object {
        const val UNAVAILABLE = -10

        @JvmStatic
        fun fromException(e: Throwable): DatabaseError = DatabaseError(UNAVAILABLE, e.toString())
    }
}

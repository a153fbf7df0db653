// Stand-in for com.google.firebase.database.DatabaseException (firebase-database, not served here).
package com.google.firebase.database

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

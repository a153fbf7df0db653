// Stand-in for com.google.firebase.database.GenericTypeIndicator (firebase-database, not served here):
// subclassed anonymously so DataSnapshot.getValue can read the generic type argument.
package com.google.firebase.database

abstract class GenericTypeIndicator<T>

/*
 * Room database type whose three abstract accessors hand out the complaint-related data access
 * objects.
 */
package gov.dorlelor.doitt.ThreeOneOne.database

import app.complaint.ComplaintDaoProvider
import app.complaint.ComplaintStore
import app.complaint.StatementFactory
import androidx.room.RoomDatabase

abstract class _Database : RoomDatabase() {
	abstract fun requestDao(): ComplaintStore

	abstract fun recordDao(): StatementFactory

	abstract fun attachmentDao(): ComplaintDaoProvider
}

package gov.dorlelor.doitt.ThreeOneOne.database

import app.complaint.ComplaintDaoProvider
import app.complaint.ComplaintStore
import app.complaint.StatementFactory
import app.executor.DatabaseConnection

/**
 * Exposes the three DAO types stored in the complaint database; each accessor is implemented by a
 * concrete subclass.
 */
abstract class _Database : DatabaseConnection() {
	abstract fun requestDao(): ComplaintStore

	abstract fun recordDao(): StatementFactory

	abstract fun attachmentDao(): ComplaintDaoProvider
}

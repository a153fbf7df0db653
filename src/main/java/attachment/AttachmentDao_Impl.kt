package attachment

import app.complaint.ComplaintDaoProvider
import app.complaint.ComplaintStore
import gov.dorlelor.doitt.ThreeOneOne.database._Database_Impl

/**
 * The database's third DAO: hands out the complaint DAO of the same database, so callers that
 * only hold this provider reach the one ComplaintStore instance.
 */
class AttachmentDao_Impl(private val database: _Database_Impl) : ComplaintDaoProvider {
    /**
     * This delegates to requestDao() on every call and keeps no DAO reference of its own.
     */
    override fun getComplaintDao(): ComplaintStore = database.requestDao()
}

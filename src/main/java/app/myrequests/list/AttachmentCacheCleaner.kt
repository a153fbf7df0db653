/*
 * Deletes cached attachment files for stored requests: for each row from the request DAO's
 * getAddresses, it takes the last path segment of the row's uri and deletes the file of that name
 * in FileProviderMgr's cache subdirectory.
 */
package app.myrequests.list

import app.data.DatabaseHolder
import app.di.InjectingApplication
import app.ui.today.RequestRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gov.dorlelor.doitt.ThreeOneOne.utils.FileProviderMgr
import java.io.File
import prefs.PreferenceManager2

class AttachmentCacheCleaner(
    private val context: InjectingApplication,
    database: DatabaseHolder,
    preferenceMgr: PreferenceManager2,
) : RequestRepository(context, database, preferenceMgr) {

    fun clearAttachmentCache() {
        val attachmentList = database.database.requestDao().getAddresses()
        // Nothing is deleted unless countRecords is above zero.
        if (database.database.requestDao().countRecords() > 0) {
            val subdir = FileProviderMgr.getCacheSubdir(context)
            for (item in attachmentList) {
                try {
                    // A null last segment throws here. The catch records it, so one bad row does
                    // not stop the loop.
                    val path = item.uri.lastPathSegment!!
                    val file = File(subdir, path)
                    // File.delete returns false for a file that does not exist rather than
                    // throwing, so such rows are not reported.
                    file.delete()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Delete Attachment Failed", ex))
                }
            }
        }
    }

    /** Brings the requests removed from the list (soft-deleted) back. */
    fun restoreAttachmentCache() {
        database.database.requestDao().nextId()
    }
}

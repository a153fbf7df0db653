/*
 * Keeps stored service requests in step with a remote lookup, one sync at a time under a mutex. A
 * sync id held in preferences limits which stored requests are loaded, and it is rewritten after
 * any sync that finds requests. Changed requests go back through the request dao.
 */
package app.ui.today

import app.api.ComplaintUpdate
import app.data.Complaint
import app.data.DatabaseHolder
import app.di.InjectingApplication
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import prefs.PreferenceManager2
import servicerequest.ServiceRequestLookup

open class RequestRepository(
    val appContext: InjectingApplication,
    val database: DatabaseHolder,
    val preferenceMgr: PreferenceManager2,
) {
    /**
     * Guards syncRequests for the whole lookup and save, so two sync bodies never overlap.
     */
    val mutex: Mutex = Mutex()

    /**
     * The number of stored requests still open (open or on hold).
     */
    fun countRequests(): Int {
        return database.database.requestDao().run { countItems(codes) }
    }

    /** Pulls status updates for the stored requests and saves the ones that changed. */
    open suspend fun syncRequests(): Boolean {
        // A caller that arrives while a sync is running gets false at once instead of waiting for
        // the lock.
        if (mutex.isLocked) {
            return false
        }
        var result: Boolean
        mutex.withLock {
            result = false
            // Nothing is fetched until the preference manager reports the sync as expired, and the
            // result otherwise stays false.
            if (preferenceMgr.isSyncExpired()) {
                val lastSyncId: Int = preferenceMgr.getSyncId()
                val requests = database.database.requestDao().run { loadItems(lastSyncId, codes) }
                if (requests.isNotEmpty()) {
                    val srList = ArrayList<String>(requests.map { request -> request.srNumber })
                    val lookup = ServiceRequestLookup(ProductionConfigurer(this))
                    val lookupResult = lookup.lookupRequests(srList)
                    val updates: MutableList<Complaint> = ArrayList()
                    for (request in requests) {
                        // Each stored request is matched to a lookup record by service request
                        // number. An unmatched request that has a failure entry for its number is
                        // set to status 0, given the failure's message and marked unread, except
                        // for Pothole and Streetlight problems, which stay unchanged.
                        val req = lookupResult.records.firstOrNull { u -> u.serviceRequestNumber == request.srNumber }
                        var changed = false
                        if (req != null) {
                            changed = request.applyUpdate(ComplaintUpdate(req.statusCode, req.notesToCustomer, req.resolutionDescription, req.slaRemainingDays, req.resolutionDateInMilliseconds))
                        } else {
                            val fail = lookupResult.failures.firstOrNull { f -> f.inputNumber == request.srNumber }
                            if (fail != null) {
                                if (request.problem != "Pothole" && request.problem != "Streetlight") {
                                    request.status = 0
                                    request.resolutionDescription = fail.exception.message
                                    request.unread = true
                                    changed = true
                                }
                            }
                        }
                        if (changed) {
                            updates.add(request)
                        }
                    }
                    database.database.requestDao().clearItems(ArrayList(updates))
                    // Finds the largest complaintId among the loaded requests; for example, ids 4,
                    // 9 and 7 give 9. The list is non-empty here, so index 0 exists.
                    var lastChanged = requests[0].complaintId;
                    for (request in requests.drop(1)) {
                        if (lastChanged < request.complaintId) {
                            lastChanged = request.complaintId
                        }
                    }
                    // A positive index for that id makes the result true and stores the id as the
                    // next sync id. Any other index returns false and resets the stored id to 0.
                    if (database.database.requestDao().run { indexOfItem(lastChanged, codes) } > 0) {
                        result = true;
                        preferenceMgr.setSyncInfo(lastChanged);
                    } else {
                        result = false;
                        preferenceMgr.setSyncInfo(0)
                    }
                }
            }
        }
        return result
    }
}

/*
 * Maps a ComplaintStub to its id, returned as Any.
 */
package app.myrequests.list

import app.complaint.ComplaintStub

object ComplaintIdMapper : (ComplaintStub) -> Any {

    override fun invoke(complaint: ComplaintStub): Any {
        return complaint.id
    }
}

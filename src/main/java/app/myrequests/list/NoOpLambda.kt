package app.myrequests.list

import app.complaint.ComplaintStub

// Content type for every request row
object NoOpLambda : Function1<ComplaintStub, Any?> {
    /**
     * Returning null gives every row the same content type, so all rows share one reuse pool.
     */
    override fun invoke(item: ComplaintStub): Any? = null
}

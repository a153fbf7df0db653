package errors

/** No record came back for the looked-up number. */
class ServiceRequestNotFoundException : LookupException("Service request not found")

package app.nyc311.lookup

/**
 * The repository the main activity runs the service-request lookup with: the one that looks the
 * stored requests up with the lookup service and saves what changed (RequestRepository), under
 * the name the activity and its component use.
 */
typealias LookupRepository = app.ui.today.RequestRepository

package app.nyc311.lookup

import app.data.DatabaseHolder
import app.di.InjectingApplication
import app.ui.today.RequestRepository
import prefs.PreferenceManager2

/**
 * The repository MainActivity starts its service-request lookup with: the stored requests'
 * status lookup of [RequestRepository], made fresh for each injection.
 */
class LookupRepository(
    appContext: InjectingApplication,
    database: DatabaseHolder,
    preferenceMgr: PreferenceManager2,
) : RequestRepository(appContext, database, preferenceMgr)

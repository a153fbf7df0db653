/*
 * Loads subway lines and stations by reading raw text from the app's resources and parsing it with
 * JsonMapper. Both loads switch to the IO dispatcher so the reading and parsing run off the
 * calling thread.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import android.app.Application
import androidx.lifecycle.ViewModel
import json.JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.resources.RawResourceReader

class MtaStationRepoImp(val application: Application) : ViewModel(), MtaStationRepo {
    override suspend fun getSubwayLines(): List<Line> = withContext(Dispatchers.IO) {
        val gson = JsonMapper()
        // Any result that is not a SubwayLines, null included, makes this cast throw.
        val lines = gson.parse(
                SubwayLines::class.java,
                RawResourceReader.readRawText(application.applicationContext.resources)
        ) as SubwayLines
        return@withContext lines.lines
    }

    /**
     * Returns a non-null list, which narrows the nullable return the interface allows.
     */
    override suspend fun getSubwayStations(): List<Station> = withContext(Dispatchers.IO) {
        val gson = JsonMapper()
        val stations = gson.parse(
            SubwayStations::class.java,
            RawResourceReader.readRawText(application.applicationContext.resources)
        ) as SubwayStations
        return@withContext stations.stations

    }
}

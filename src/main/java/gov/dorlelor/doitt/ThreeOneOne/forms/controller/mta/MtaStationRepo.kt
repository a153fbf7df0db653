/*
 * Declares suspending loads of subway stations, whose result may be null, and of subway lines.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

interface MtaStationRepo {
    suspend fun getSubwayStations(): List<Station>?
    suspend fun getSubwayLines(): List<Line>
}

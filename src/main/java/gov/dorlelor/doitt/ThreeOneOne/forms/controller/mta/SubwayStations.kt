/*
 * Wraps only a list of stations, without the lines that Subway also carries.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.annotation.Keep

@Keep
data class SubwayStations(
    val stations : ArrayList<Station>
)

/*
 * Wraps only a list of lines, without the stations that Subway also carries.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.annotation.Keep

@Keep
data class SubwayLines(
    val lines : ArrayList<Line>,
)

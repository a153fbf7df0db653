/*
 * Holds a station's integer id, name and seq value inside Borough lists.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.annotation.Keep

@Keep
data class LineStation(
    val id: Int,
    val name: String,
    val seq: Int
) {}

/*
 * Groups a named borough, its seq value and its LineStation list.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.annotation.Keep

@Keep
data class Borough(
    val name: String,
    val seq: Int,
    val stations: ArrayList<LineStation>
) {}

/*
 * Holds an entrance's id, name, lat/lng coordinates, seq and nullable active flag.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.annotation.Keep

@Keep
data class Entrance(
    val id: String,
    val name: String,
    val lat: Double,
    val lng: Double,
    val seq: Int,
    val active: Boolean?
) {}

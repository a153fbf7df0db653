/*
 * Groups one station's fields with its platforms and entrances, both kept in mutable ArrayLists
 * that any holder can alter.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.annotation.Keep

@Keep
data class Station(val id: Int,
                   val name: String,
                   val borough: String,
                   val lat: Double,
                   val lng: Double,
                   val platforms: ArrayList<Platform>,
                   val entrances: ArrayList<Entrance>)

/*
 * Bundles lines and stations in one value; each list is a mutable ArrayList.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.annotation.Keep

@Keep
data class Subway(
    val lines : ArrayList<Line>,
    val stations : ArrayList<Station>
)

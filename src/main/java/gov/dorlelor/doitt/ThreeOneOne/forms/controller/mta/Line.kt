/*
 * Nests Borough entries under a line code, name and seq value.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.annotation.Keep

@Keep
data class Line(
    val line: String,
    val name: String,
    val seq: Int,
    val boroughs: ArrayList<Borough>
) {}

/*
 * Holds one platform's read-only fields; active is a nullable Boolean, so a missing value stays
 * distinct from false.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.annotation.Keep

@Keep
data class Platform(val id: String,
                    val name: String,
                    val lines: String,
                    val lines_filter: String,
                    val label: String,
                    val seq: Int,
                    val active: Boolean?)

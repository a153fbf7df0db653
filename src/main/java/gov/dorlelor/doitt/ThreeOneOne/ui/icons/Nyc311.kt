/*
 * Empty object; icon properties such as Sr311 attach to it as extensions, so callers write
 * Nyc311.Sr311.
 */
package gov.dorlelor.doitt.ThreeOneOne.ui.icons

import androidx.annotation.Keep

@Keep
object Nyc311

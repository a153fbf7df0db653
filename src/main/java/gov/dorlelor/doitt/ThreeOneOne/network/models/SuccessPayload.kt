/*
 * Empty marker interface implemented by SrResponse, with @Keep protecting it from code shrinking.
 */
package gov.dorlelor.doitt.ThreeOneOne.network.models

import androidx.annotation.Keep

@Keep
interface SuccessPayload {
}

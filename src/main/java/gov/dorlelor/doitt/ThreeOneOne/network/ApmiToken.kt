package gov.dorlelor.doitt.ThreeOneOne.network

import androidx.annotation.Keep

/**
 * This class is a wrapper to set the authentication bearer header. Only the 'apim_token' respects
 * the snake-case formatting.
 * @param apim_token: [String] cointaining the token issued by the API.
 */
@Keep
data class ApmiToken(val apim_token: String? = null) {
    /**
     * A null token is interpolated as the text "null", so the header reads "Bearer null" rather
     * than failing.
     */
    fun getBearer(): String = "Bearer $apim_token"
}

/*
 * Reads the bundled raw subway_data resource as UTF-8 text in one call, closing the reader when
 * done and returning null instead of throwing on an I/O error.
 */
package app.ui.resources

import android.content.res.Resources
import gov.dorlelor.doitt.ThreeOneOne.R
import java.io.IOException
import java.nio.charset.Charset

class RawResourceReader {
    companion object {
        fun readRawText(resources: Resources): String? {
            return try {
                resources.openRawResource(R.raw.subway_data)
                    .bufferedReader(Charset.forName("UTF-8")).use {
                        it.readText()
                    }
            } catch (e: IOException) {
                null
            }
        }
    }
}

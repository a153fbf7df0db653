/*
 * Reads the bundled subway_data raw resource as UTF-8 text and parses it with Gson into a Subway,
 * using the owning repository's Application context; as a Function0 it serves as
 * SubwayRepository's lazy initializer.
 */
package app.subway

import com.google.firebase.crashlytics.FirebaseCrashlytics
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model.Subway
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import com.google.gson.Gson

class SubwayJsonLoader(
  private val owner: SubwayRepository
) : Function0<Subway> {

  override fun invoke(): Subway {
    val gson = Gson()
    var jsonString: String? = null
    val context = owner.context

    try {
      val ins = context.resources.openRawResource(R.raw.subway_data)
      val reader = BufferedReader(InputStreamReader(ins, Charset.forName("UTF-8")), 8192)

      // use closes the reader and the underlying resource stream even when readText throws.
      jsonString = reader.use { it.readText() }
    } catch (e: IOException) {
      // IOException is reported to Crashlytics, not rethrown, so jsonString stays null for the
      // parse.
      val ex = Exception(
        "Load Raw String failed", e
      )
      FirebaseCrashlytics.getInstance().recordException(ex)
    }

    return gson.fromJson(jsonString, Subway::class.java)
  }
}

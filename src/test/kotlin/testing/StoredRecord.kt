package testing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.R
import java.net.URL

/** What the local services stand-in keeps of the request [srNumber], as its lookup answers it (the raw record). */
fun storedRecord(srNumber: String?): String = URL("https://live-host.example/public/api/GetServiceRequest?srnumber=$srNumber")
    .openConnection().apply { setRequestProperty("Ocp-Apim-Subscription-Key", ApplicationProvider.getApplicationContext<Application>().getString(R.string.service_requests_api_key)) }
    .getInputStream().reader().readText()

/*
 * Acts as a function that fills a ClientConfig for ServiceRequestClient: app name and API key come
 * from string resources, the icon is the launcher mipmap, and the debug flag follows
 * BuildConfig.DEBUG.
 */
package app.servicerequest

import android.app.Application
import app.servicerequest2.ClientConfig
import gov.dorlelor.doitt.ThreeOneOne.BuildConfig
import gov.dorlelor.doitt.ThreeOneOne.R

class ServiceConfigurator(val context: Application) : (ClientConfig) -> Unit {
    override fun invoke(config: ClientConfig) {
        with (config) {
            name = context.resources.getString(R.string.app_name)
            apiKey = context.resources.getString(R.string.service_requests_api_key)
            environment = if (BuildConfig.DEBUG) ClientConfig.Environment.PRODUCTION else ClientConfig.Environment.PRODUCTION
            iconRes = R.mipmap.ic_launcher
            isDebug = BuildConfig.DEBUG
        }
    }
}

package app.servicerequest

import app.di.InjectingApplication
import app.servicerequest2.ClientConfig

/**
 * Serves as the configuration block for ServiceRequestClient, filling the given ClientConfig in
 * place on each call.
 */
class ServiceConfigurator(val context: InjectingApplication) : (ClientConfig) -> Unit {
    override fun invoke(config: ClientConfig) {
        with (config) {
            name = context.resources.getString(R.string.app_name)
            environment = if (BuildConfig.DEBUG) ClientConfig.Environment.PRODUCTION else ClientConfig.Environment.PRODUCTION
            iconRes = R.mipmap.ic_launcher
            // Debug mode follows the build type.
            isDebug = BuildConfig.DEBUG
        }
    }
}

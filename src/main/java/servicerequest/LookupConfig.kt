package servicerequest

import io.ktor.client.engine.HttpClientEngineConfig

/**
 * Settings of the service request lookup ([ServiceRequestLookup], [CrmFetcher], [HttpTransport]),
 * filled in by a configuration block when the lookup is built.
 */
class LookupConfig {

    /**
     * TEST and NON_PROD use host when it is set; PRODUCTION ignores it.
     */
    enum class Environment {
        TEST,
        NON_PROD,
        PRODUCTION,
    }

    /** Sent as the subscription key header; a lookup without one refuses to start. */
    var apiKey: String? = null

    /**
     * Defaults to PRODUCTION, so host has no effect unless this is changed.
     */
    var environment: Environment = Environment.PRODUCTION

    /** Host of the service; outside PRODUCTION it replaces the default one. */
    var host: String? = null

    /** Timeout of a whole call in milliseconds. */
    var timeoutMillis: Long = 30_000L

    /**
     * When false, a redirect response comes back to the caller as it is.
     */
    var followRedirects: Boolean = true

    /** Applied to the HTTP engine's configuration when set, e.g. to route it through a proxy. */
    var engineConfigurator: ((HttpClientEngineConfig) -> Unit)? = null

    /** "host:port" of an HTTP proxy, read by the engine configurator that sets up the proxy. */
    var proxyAddress: String? = null

    /** Theme of the screens the lookup opens. */
    var themeResId: Int = 0

    /** Debug prints of the calls and responses. */
    var debug: Boolean = false
}

package app.servicerequest2

/**
 * Settings of the service request clients (ServiceRequestClient, AssetFinder), filled in by a
 * configuration block when the client is built.
 */
class ClientConfig {

    enum class Environment {
        NONPROD,
        TEST,
        STAGE,
        PRODUCTION,
    }

    /** Display name and icon of the calling app. */
    var name: String? = null
    var iconRes: Int = 0

    /** Sent as the subscription key header; a client without one refuses to start. */
    var apiKey: String? = null

    /**
     * Defaults to PRODUCTION, so host and path overrides take effect only after this is changed.
     */
    var environment: Environment = Environment.PRODUCTION

    /** Host and path of the service; outside PRODUCTION they replace the default ones. */
    var host: String? = null
    var path: String? = null
    var hostOverride: String? = null
    var pathOverride: String? = null
    var baseUrl: String? = null

    /** Timeout of a whole call in milliseconds. */
    var timeout: Long = 30_000L
    /**
     * Same default as timeout: 30_000 ms is 30 seconds.
     */
    var timeoutMillis: Long = 30_000L

    var expectSuccess: Boolean = true

    /** Debug prints of the calls, and HTTP logging. */
    var debug: Boolean = false
    var logging: Boolean = false

    /**
     * Another name for debug. The JVM names give Java callers isDebugOn and setDebugOn.
     */
    var isDebug: Boolean
        @JvmName("isDebugOn") get() = debug
        @JvmName("setDebugOn") set(value) {
            debug = value
        }
}

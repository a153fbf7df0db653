package servicerequest

/**
 * HttpTransport installs this only when debug is on.
 */
internal object RetryConfigurator : (M7.h_2.b_2) -> Unit {
    override fun invoke(retryConfig: M7.h_2.b_2) {
        retryConfig.c = F9.b_2(1, 0.toByte())
        retryConfig.d = 1
    }
}

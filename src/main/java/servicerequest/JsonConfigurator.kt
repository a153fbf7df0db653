package servicerequest

/**
 * Used by ContentNegotiationInstaller; sets both builder flags to true.
 */
internal object JsonConfigurator : (la.f_2) -> Unit {
    override fun invoke(builder: la.f_2) {
        builder.d = true
        builder.c = true
    }
}

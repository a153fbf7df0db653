package servicerequest

import la.u_2

/**
 * Builds on la.c_2.d, the same base CrmFetcher uses to encode list bodies.
 */
internal object ContentNegotiationInstaller : (L7.b_2.a_2) -> Unit {
    override fun invoke(negotiation: L7.b_2.a_2) {
        X7.c_2.a(negotiation, u_2.a(la.c_2.d, JsonConfigurator))
    }
}

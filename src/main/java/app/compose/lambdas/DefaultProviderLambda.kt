/*
 * Holds one shared instance, and every call returns u_2.L(0).
 */
package app.compose.lambdas

import D4.u_2

object DefaultProviderLambda : Function0<Any?> {
    override fun invoke(): Any? {
        return u_2.L(0)
    }
}

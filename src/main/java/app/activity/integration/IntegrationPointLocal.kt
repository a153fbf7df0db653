/*
 * Holds the IntegrationPoint composition local; reading it with no provider throws
 * IllegalStateException through error.
 */
package app.activity.integration

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provides an [IntegrationPoint] to the composable.
 */
object IntegrationPointLocal {
    val LocalIntegrationPoint = staticCompositionLocalOf<IntegrationPoint> {
        error("CompositionLocal LocalIntegrationPoint not present")
    }
}

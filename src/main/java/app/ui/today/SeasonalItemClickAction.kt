/*
 * Binds a seasonal-item handler to one item and a context as a no-argument callback.
 */
package app.ui.today

import android.content.Context
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.SeasonalFireData

class SeasonalItemClickAction(
    val onSeasonalClick: (SeasonalFireData.SeasonalItem, Context) -> Unit,
    val item: SeasonalFireData.SeasonalItem,
    val context: Context
): () -> Unit {
    override fun invoke() {
        // Each call passes the same item and context captured at construction.
        onSeasonalClick(item, context)
    }
}

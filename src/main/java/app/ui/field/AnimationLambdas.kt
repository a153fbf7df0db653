/*
 * Holds ready-made composable lambdas that forward a FieldAssetModel to a matching FieldScreens
 * composable; the button lambdas also forward an AnimationItem. As object properties they are
 * created once and keep the same identity across recompositions.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import app.animation.AnimationItem
import app.field.FieldAssetModel

// Composable content lambdas for the field screens, one per field state
object AnimationLambdas {
    /**
     * Draws FieldHint, the same screen that enterContent below calls.
     */
    val fadeInContent: @Composable (FieldAssetModel) -> Unit = { FieldScreens.FieldHint(it) }
    val fadeOutContent: @Composable (FieldAssetModel) -> Unit = { FieldScreens.FieldLoading(it) }
    val scaleContent: @Composable (FieldAssetModel) -> Unit = { FieldScreens.FieldError(it) }
    val slideContent: @Composable (FieldAssetModel) -> Unit = { FieldScreens.FieldLabel(it) }
    val expandContent: @Composable (FieldAssetModel) -> Unit = { FieldScreens.FieldValue(it) }
    /**
     * This is the first lambda with two parameters. It passes owner and item to FieldButton
     * unchanged.
     */
    val shrinkContent: @Composable (FieldAssetModel, AnimationItem) -> Unit = { owner, item ->
        FieldScreens.FieldButton(owner, item)
    }
    /**
     * From here the list repeats the same five screens and the button, in the same order as the
     * first group.
     */
    val enterContent: @Composable (FieldAssetModel) -> Unit = { FieldScreens.FieldHint(it) }
    val exitContent: @Composable (FieldAssetModel) -> Unit = { FieldScreens.FieldLoading(it) }
    val sizeContent: @Composable (FieldAssetModel) -> Unit = { FieldScreens.FieldError(it) }
    private val extraLabelContent: @Composable (FieldAssetModel) -> Unit = { FieldScreens.FieldLabel(it) }
    val valueContent: @Composable (FieldAssetModel) -> Unit = { FieldScreens.FieldValue(it) }
    private val extraButtonContent: @Composable (FieldAssetModel, AnimationItem) -> Unit = { owner, item ->
        FieldScreens.FieldButton(owner, item)
    }

}

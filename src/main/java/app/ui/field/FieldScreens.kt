package app.ui.field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.AnimationItem
import app.field.FieldAssetModel
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAssetState

/** The pieces of an asset field (AnimationLambdas hands them to the field layout's slots). */
object FieldScreens {
    /**
     * A null hint composes nothing, leaving no empty text row.
     */
    @Composable
    fun FieldHint(field: FieldAssetModel) {
        field.hint?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }

    /** A progress indicator while the field's lookup runs. */
    @Composable
    fun FieldLoading(field: FieldAssetModel) {
        // Any state other than LOADING shows no indicator.
        if (field.state == FieldAssetState.LOADING) {
            // The end padding keeps 12 dp between the indicator and whatever follows it in the
            // row.
            CircularProgressIndicator(Modifier.padding(end = 12.dp).size(24.dp))
        }
    }

    @Composable
    fun FieldError(field: FieldAssetModel) {
        // A null error composes nothing.
        field.error?.let {
            Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
    }

    @Composable
    fun FieldLabel(field: FieldAssetModel) {
        // The title is always shown.
        Text(field.title, style = MaterialTheme.typography.titleMedium)
    }

    /** The chosen asset's value (a meter's number). */
    @Composable
    fun FieldValue(field: FieldAssetModel) {
        // Nothing is shown while getAssetValue returns null.
        field.getAssetValue()?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }

    /** One asset found, as a row whose tap makes it the field's choice. */
    @Composable
    fun FieldButton(field: FieldAssetModel, item: AnimationItem) {
        // clickable comes before padding, so the whole padded row takes the tap that hands this
        // item to onValueChanged.
        Text(
            item.value,
            Modifier
                .fillMaxWidth()
                .clickable { field.onValueChanged(item) }
                .padding(16.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

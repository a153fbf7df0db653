package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import androidx.compose.runtime.Composable

/**
 * Composable that renders the map screen's scaffold through the activity
 * @param activity The map activity that renders the bottom sheet views
 */
@Composable
fun MapContent(activity: FormMapActivity) {

    // All layout is delegated to the activity; this composable adds no state of its own.
    activity.renderScaffold()

}

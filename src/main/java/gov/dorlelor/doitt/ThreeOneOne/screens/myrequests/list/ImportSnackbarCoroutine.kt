/*
 * Shows a short snackbar with the imported-complaint message and, once it ends, resets the list
 * route's isFavorite flag. The function suspends until the snackbar ends, so it must run in a
 * coroutine.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import gov.dorlelor.doitt.ThreeOneOne.R

suspend fun showImportSnackbar(snackbarState: SnackbarHostState, navigator: RequestListScreen) {
    val message = strings.stringResource(R.string.importedComplaint)

    val result = snackbarState.showSnackbar(
        message, null,
        duration = SnackbarDuration.Short
    )

    // Both outcomes share one branch, so the flag is cleared however the snackbar goes away.
    when (result) {
        SnackbarResult.ActionPerformed,
        SnackbarResult.Dismissed -> {
            with(navigator) {
                // Once the snackbar is gone, clear the flag on the list route
                listRoute.isFavorite = false

            }
        }
    }
}

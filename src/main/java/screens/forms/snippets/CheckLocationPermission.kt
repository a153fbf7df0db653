package screens.forms.snippets

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.context.ContextServices
import app.icons.IntentLauncher
import app.location.LocationResult
import app.permission.LocationPermissionState
import app.permission.LocationResultCallback
import app.permission.LocationSideEffect
import app.permission.ParkViewModel
import app.permission.PermissionHelper
import app.permission.PermissionState
import app.permission.PermissionStatusEffect
import app.permission.PermissionStatusHelper
import app.textfield.AlertDialog
import app.textfield.ConfirmationDialog
import app.touch.ActivityResultHelper
import app.utils.ArrayUtils
import kotlinx.coroutines.launch

/**
 * Checks for location permission.
 *
 * @param onLocate A callback that is triggered when the location permission request is processed.
 */

@Composable
fun CheckLocationPermission(
    onLocate: (LocationResult) -> Unit
) {
    val coroutineScope = rememberCoroutineScope() // Coroutine scope
    val locationPermissions = ArrayUtils.asList(
        Manifest.permission.ACCESS_FINE_LOCATION, // Location permissions
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    val permissionResultReceived = remember { mutableStateOf(false) } // Whether a request has been answered
    fun onPermissionsResult(permissionsMap: Map<String, Boolean>) { // Permission callback
        permissionResultReceived.value = true // Request answered
        // The location is reported only when both fine and coarse entries are true; a missing key
        // counts as not granted, so a partial grant reports nothing here.
        if (permissionsMap[Manifest.permission.ACCESS_FINE_LOCATION] == true
            && permissionsMap[Manifest.permission.ACCESS_COARSE_LOCATION] ==
            true
        ) {
            coroutineScope.launch { // Report location
                ReportLocation(
                    onLocation = onLocate
                )
            }
        }
    }
    val context = LocalContext.current // Current context
    val activity = PermissionStatusHelper.findActivity(context) // Current activity
    // Keyed on the list, which is rebuilt every composition, so these states are recreated unless
    // the list compares equal to the previous one.
    val statesList = remember(locationPermissions) {
        locationPermissions.map { // State permission items
            PermissionState(it, context, activity)
        }
    }
    statesList.forEach {
        // Keying by permission string keeps each launcher and its effect tied to the same
        // permission even if the list order changes.
        key(it.permission) {
            val permissionLauncher = ActivityResultHelper.rememberLauncher(
                contract = ActivityResultContracts.RequestPermission(),
                onResult = remember(it) { ParkViewModel(it) }
            )
            DisposableEffect(permissionLauncher, PermissionStatusEffect(it, permissionLauncher))
        }
    }
    PermissionStatusHelper.observe(statesList)
    val locationState =
        remember(locationPermissions) {
            LocationPermissionState(
                permissionStates = statesList, // Location permission state
            )
        }
    // Passing the function reference as a key means the callback is rebuilt whenever a new
    // reference is created, which happens on recomposition.
    val callback = remember(locationState, ::onPermissionsResult) { // Permission callback
        LocationResultCallback(locationState, ::onPermissionsResult)
    }
    val launcher = ActivityResultHelper.rememberLauncher(
        contract = ActivityResultContracts.RequestMultiplePermissions(), onResult = callback
    )
    DisposableEffect(locationState, launcher, LocationSideEffect(locationState, launcher)) // Location permission effect
    val currentContext = LocalContext.current // Current context
    // Either permission missing sets this to true; both must be granted for it to be false.
    val needsPermissionsRequest = // Compute permission request value
        ContextServices.checkSelfPermission( // Check for location permission
            context = currentContext,
            permission = Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED ||
                ContextServices.checkSelfPermission(
                    context = currentContext,
                    permission = Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
    // Keyed on the combined check, so the request runs once on first composition and again only
    // when that check flips between needing and not needing a request.
    LaunchedEffect(key1 = needsPermissionsRequest) { // Request location permissions whenever the check result changes
        locationState.launch()
    }
    when {
        locationState.granted.value -> { // If permission is granted, report success
            // Keyed on Unit, so the callback fires once while this branch stays in composition;
            // leaving and re-entering the branch fires it again.
            LaunchedEffect(key1 = Unit) {
                onLocate(LocationResult.Granted)
            }
        }

        locationState.showRationale.value -> { // If permission is denied, show rationale
            ConfirmationDialog(
                message = stringResource(id = R.string.permission_location_access),
                positiveButtonText = stringResource(
                    id = R.string.action_try_again
                ),
                negativeButtonText = stringResource(id = R.string.action_cancel),
                onNegativeButtonClicked = {
                    onLocate(LocationResult.Dismissed) // Report dismiss
                },
                onPositiveButtonClicked = {
                    locationState.launch() // Launch permission request
                }
            )
        }

        // Both flags false after a request has been answered makes this the denial branch.
        !locationState.granted.value &&
                !locationState.showRationale.value &&
                permissionResultReceived.value -> { // If permission is denied and rationale is not shown, report denial
            // Denial is reported once per entry into this branch, only after a request has
            // been answered.
            LaunchedEffect(key1 = Unit) {
                onLocate(LocationResult.Denied)
            }
        }
    }
}

/**
 * Checks permissions for the device's camera.
 *
 * @param onLaunchCamera Invoke launch camera intent if permission is allowed.
 */
@Composable
fun CheckCameraPermission(
    showRationale: MutableState<Boolean>, // Whether the rationale should be shown
    onLaunchCamera: () -> Unit // Camera launcher
) {
    // Whether the app settings dialog is shown
    val openDialog = rememberSaveable {
        mutableStateOf(false)
    }
    val context = LocalContext.current // Current context
    val state = PermissionHelper.rememberAppSettings(Manifest.permission.CAMERA) // Camera permission state
    val launcher = ActivityResultHelper.rememberLauncher( // Permission callback
        ActivityResultContracts.RequestPermission(),
        onResult = {
            if (!it) { // Permission was denied
                // The settings dialog opens only on a denial where no rationale may be shown any
                // more, meaning the system will not show the request again.
                if (!PermissionStatusHelper.shouldShowRationale(state.status)) { // No rationale can be shown any more
                    openDialog.value = true // Show app settings dialog
                }
            }
        })

    when {
        PermissionStatusHelper.isGranted(state.status) -> { // If permission is granted, launch camera
            // The rationale flag is cleared before the camera starts, so the caller stops showing
            // the rationale once access is granted.
            LaunchedEffect(Unit) {
                showRationale.value = false
                onLaunchCamera()
            }
        }

        // Setting the dialog flag during composition closes the settings dialog whenever a
        // rationale is available again.
        PermissionStatusHelper.shouldShowRationale(state.status) -> { // If rationale should be shown, request permission again
            openDialog.value = false // Close app settings dialog
            // The request runs once when this branch enters composition.
            LaunchedEffect(Unit) { // Request permission launcher
                launcher.launch(Manifest.permission.CAMERA)
            }
        }

        // Both checks false makes this the fallback branch, covering a permission that was never
        // requested and one that was permanently denied.
        !PermissionStatusHelper.isGranted(state.status) &&
                !PermissionStatusHelper.shouldShowRationale(state.status) -> { // Permission not requested yet or denied, request it
            // This request runs once when this branch enters composition.
            LaunchedEffect(Unit) { // Request permission launcher
                launcher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    // The flag is saved with rememberSaveable, so the dialog stays open across configuration
    // changes.
    if (openDialog.value) {
        AlertDialog( // App settings dialog
            openDialog,
            title = stringResource(id = R.string.permission_required),
            message = stringResource(id = R.string.permission_camera_access),
            positiveButtonText = stringResource(id = R.string.settings_title),
            negativeButtonText = stringResource(id = R.string.action_cancel),
            onNegativeButtonClicked = {
                showRationale.value = false // Close rationale
            },
            onPositiveButtonClicked = {
                showRationale.value = false
                IntentLauncher.openAppSettings(context) // Open app settings
            },
        )
    }
}

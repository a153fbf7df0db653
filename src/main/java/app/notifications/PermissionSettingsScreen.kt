package app.notifications

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.permissions.ComposePermissionState
import app.permissions.PermissionLifecycleObserver
import app.permissions.PermissionRequestLambda
import app.permissions.isGranted
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import gov.dorlelor.doitt.ThreeOneOne.R
import kotlinx.coroutines.CoroutineScope

/**
 * The notification step at the end of onboarding (and the root's Notification route): asks for
 * the POST_NOTIFICATIONS permission and finishes once the user has answered or skipped. Below
 * Android 13 notifications need no runtime permission, so the step finishes at once; it does the
 * same when the permission is granted (also when it was granted in the settings meanwhile: the
 * status is read again on resume). The permission's state is ComposePermissionState; Allow starts
 * NotificationPermissionCoroutine, which launches the request; the answer refreshes the status
 * (PermissionRequestLambda) and reaches the step through PromptResultLambda.
 */
class PermissionSettingsScreen(buildContext: BuildContext) : Node(buildContext) {

    /** Hears the answer to the request, before PromptResultLambda counts a denial. */
    fun interface PermissionResultHandler {
        /**
         * granted is the system's answer; the handler this screen passes finishes the step on
         * false.
         */
        operator fun invoke(granted: Boolean)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val context = LocalContext.current
        // Remembered so the status and the launcher set below stay on one object across
        // recompositions. The cast throws when the screen's context is not an Activity.
        val permission = remember {
            ComposePermissionState(Manifest.permission.POST_NOTIFICATIONS, context, context as Activity)
        }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Reads the status again on each resume, so a grant made in the system settings ends the
        // step. The observer is removed when the lifecycle or the state changes, so no old
        // observer stays attached.
        DisposableEffect(lifecycle, permission) {
            val observer = PermissionLifecycleObserver(Lifecycle.Event.ON_RESUME, permission)
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        // Checked before the launcher is registered, so a step that finishes here never asks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || permission.status.isGranted) {
            // Keyed on Unit, so finish runs once while this branch stays in the composition.
            LaunchedEffect(Unit) { finish() }
            return
        }
        // Whatever the answer, the flow goes on: a grant refreshes the status, which ends the step
        // above; a denial ends it here and only leaves push notifications off.
        val denials = remember { mutableIntStateOf(0) }
        val onResult = remember {
            // Remembered once, so every answer goes through the same handler and the same denials
            // counter.
            PermissionRequestLambda(permission, PromptResultLambda(PermissionResultHandler { granted -> if (!granted) finish() }, false, {}, denials), 0)
        }
        // The launcher reaches the handler only through onResult, which is remembered, so answers
        // are not lost across recompositions.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { onResult(it) }
        DisposableEffect(permission, launcher) {
            // ComposePermissionState launches through this launcher. Clearing it on dispose keeps
            // a disposed screen's launcher from being used.
            permission.permissionLauncher = launcher
            onDispose { permission.permissionLauncher = null }
        }
        var asked by remember { mutableStateOf(false) }
        // asked never goes back to false and the effect is keyed on permission only, so the
        // request launches once; pressing Allow again starts nothing new.
        if (asked) {
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(permission, NotificationPermissionCoroutine(permission, null) as suspend CoroutineScope.() -> Unit)
        }
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .systemBarsPadding()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.notification_permission_title),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.notification_permission_message),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 16.dp, bottom = 32.dp)
            )
            Button(
                onClick = { asked = true },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.notification_permission_allow))
            }
            // Later finishes without asking, so the permission is never requested.
            TextButton(onClick = { finish() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.notification_permission_later))
            }
        }
    }
}

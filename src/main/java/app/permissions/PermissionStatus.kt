package app.permissions

/**
 * Status of one runtime permission, as ComposePermissionState reads it: granted, or denied with
 * whether the system asks to show a rationale before requesting it again.
 */
sealed interface PermissionStatus {
    data object Granted : PermissionStatus
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

/**
 * Compares with the Granted object, so every Denied status gives false.
 */
val PermissionStatus.isGranted: Boolean
    get() = this == PermissionStatus.Granted

/**
 * Granted never needs a rationale; Denied reports the flag it was built with.
 */
val PermissionStatus.shouldShowRationale: Boolean
    get() = when (this) {
        PermissionStatus.Granted -> false
        is PermissionStatus.Denied -> shouldShowRationale
    }

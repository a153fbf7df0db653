/*
 * Carries one activity result's request code, result code and optional intent as a
 * RequestCodeEvent.
 */
package app.activityresult

import android.content.Intent
import app.requestcode.RequestCodeEvent

internal data class ActivityResultEvent(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
) : RequestCodeEvent

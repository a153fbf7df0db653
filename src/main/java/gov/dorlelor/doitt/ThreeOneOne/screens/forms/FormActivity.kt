/*
 * Hosts one service request form, chosen by a string in the launching intent, and renders its
 * preview with Compose. The form closes with a custom exit animation. Below API 33, back is
 * handled through the activity's back dispatcher; from API 33 up, it goes through
 * BackCallbackRegistry. When the activity really finishes, the files left in the cache images
 * directory are deleted.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms

import android.os.Build
import android.os.Bundle
import android.view.Window
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.address.FormScreen
import app.ui2.BackCallback
import app.ui2.BackCallbackRegistry
import app.di.InjectingActivity
import app.servicerequest.ServiceRequestTypes
import app.theme.ColoredSurfaceM3
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gov.dorlelor.doitt.ThreeOneOne.R
import java.io.File

class FormActivity : InjectingActivity() {

    companion object {
        const val FORM_KEY = "FORM"
    }

    /**
     * Stays null when the intent has no FORM string, so the screen shows only an empty surface.
     */
    private var form: FormScreen<*>? = null

    /** The platform's back (API 33 and up), as [BackCallback] runs it: the form closes. */
    val onBackHandler: () -> Unit = { finishAction() }

    /**
     * onBackHandler reads this only when it is invoked, so declaring it after onBackHandler causes
     * no null access.
     */
    private val finishAction = {
        finish()
        overridePendingTransition(
            R.anim.form_exit_anim,
            R.anim.form_exit_exit_anim
        )
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()

        finish()
        overridePendingTransition(
            R.anim.form_exit_anim,
            R.anim.form_exit_exit_anim
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is set, so this call comes before
        // setContent.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        if (Build.VERSION.SDK_INT < 33) {
            onBackPressedDispatcher.addCallback(this) {
                finishAction()
            }
        } else {
            BackCallbackRegistry.registerBackCallback(onBackInvokedDispatcher, BackCallback(this, 1))
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        intent.extras?.let { extras ->
            extras.getString(FORM_KEY)?.let { formData ->
                form = ServiceRequestTypes.createRequestHandler(
                    formData,
                )
            }
        }
        setContent {
            ColoredSurfaceM3(topPadding = true) {
                form?.showPreview()
            }
        }
    }

    override fun onDestroy() {
        // Skipped on rotation and other recreations, so attachments survive until the form is
        // really left.
        if (!isChangingConfigurations && isFinishing)
            deleteSavedAttachments()
        super.onDestroy()
    }

    // Attachments are saved to FileProvider's cache directory. Clear it when exiting.
    private fun deleteSavedAttachments() {
        try {
            val directory = File(cacheDir, "images")
            // Only direct children are removed. File.delete on a non-empty subdirectory returns
            // false, and false returns are not reported; only thrown exceptions reach Crashlytics.
            if (directory.isDirectory) {
                directory.listFiles()?.forEach {
                    try {
                        it.delete()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Delete Attachment Failed", e))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}

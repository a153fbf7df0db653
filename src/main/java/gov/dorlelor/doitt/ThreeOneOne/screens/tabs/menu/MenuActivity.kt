/*
 * Activity hosting the menu screens under an Appyx integration point; onCreate creates that point,
 * sets Compose content that reads it, then wires back handling by API level.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu

import androidx.activity.addCallback
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import android.window.OnBackInvokedCallback
import app.ui2.BackCallback
import app.ui2.BackCallbackRegistry
import app.ui2.MenuSavedStateFactory
import base.BaseActivity
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import app.theme.ColoredSurface

class MenuActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setContent; composables read it during composition, so reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appyxIntegrationPoint: ActivityIntegrationPoint

    @JvmField
    val finishAction: () -> Unit = object : () -> Unit {
        override fun invoke() {
            finish()
            // Called right after finish so the two given animation resources replace the default
            // exit transition.
            overridePendingTransition(2130771998, 2130772019)
        }
    }

    /** Back that no screen takes: the activity closes with its animation. */
    val onBack: () -> Unit = { finishAction() }

    /** The platform's back (API 33 and up): the screens' own back handling first, else [onBack]. */
    val onBackPressedHandler: () -> Unit = {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) onBackPressedDispatcher.onBackPressed() else onBack()
    }

    override fun onCreate(
        savedInstanceState: android.os.Bundle?
    ) {
        super.onCreate(savedInstanceState)
        this.appyxIntegrationPoint = MenuSavedStateFactory(this, savedInstanceState)
        setContent(content = {
            ColoredSurface(content = {
            MenuScreenProvider(this@MenuActivity)()
        })
        })
        // API 33 and up registers a BackCallback with the platform dispatcher; below that, an
        // enabled callback sends every back press to onBack.
        if (Build.VERSION.SDK_INT >= 33) {
            BackCallbackRegistry.registerBackCallback(onBackInvokedDispatcher, BackCallback(this, 0))
        } else {
            onBackPressedDispatcher.addCallback(this) { onBack() }
        }
    }
}

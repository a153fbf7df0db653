package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu

import app.ui.heatwater.ActionLambda
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui2.BackCallback
import base.BackInvokedCallbacks
import base.BaseActivity
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import app.theme.ColoredSurface
import y0.c_2

/**
 * Hosts the menu screen in an Appyx node tree inside a colored surface.
 */
class MenuActivity : BaseActivity() {
    lateinit var appyxIntegrationPoint: ActivityIntegrationPoint

    /**
     * Finishes with the given enter and exit animation pair instead of the default transition.
     */
    val finishAction: () -> Unit = object : () -> Unit {
        override fun invoke() {
            finish()
            overridePendingTransition(2130771998, 2130772019)
        }
    }

    override fun onCreate(
        savedInstanceState: android.os.Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Must be set before setContent, because the composed content reads this lateinit field.
        this.appyxIntegrationPoint = ActivityIntegrationPoint(this, savedInstanceState)
        setContent(content = {
            ColoredSurface(content = {
            MenuScreenProvider(this@MenuActivity)()
        })
        })
        // API 33 and above use the platform back-invoked dispatcher; older versions use
        // onBackPressedDispatcher.
        if (Build.VERSION.SDK_INT >= 33) {
            BackInvokedCallbacks.register(onBackInvokedDispatcher, BackCallback(this, 0))
        } else {
            c_2.b(onBackPressedDispatcher, this, ActionLambda(this, 2))
        }
    }
}

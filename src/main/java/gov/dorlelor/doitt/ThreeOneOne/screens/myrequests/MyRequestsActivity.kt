/*
 * Hosts the my-requests flow in an activity: onCreate builds an Appyx integration point, sends
 * back navigation to closeAction, and sets Compose content whose NodeHost has a MyRequestNav on
 * the list route at its root. closeAction finishes the activity with the pop enter and exit
 * animations. It is reached from the AndroidX back dispatcher below API 33, from the back-invoked
 * dispatcher on 33 and above, and from onBackPressed.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests

import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import android.window.OnBackInvokedDispatcher
import app.di.InjectingActivity as BaseActivity
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import com.bumble.appyx.core.integrationpoint.LocalIntegrationPoint
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.MyRequestNav
import app.theme.ColoredSurface
import app.theme.gradientBrush
import ui.LocalBrush

class MyRequestsActivity : BaseActivity() {
    private lateinit var appyxIntegrationPoint: ActivityIntegrationPoint
    val closeAction = {
        finish()
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must be set before setContent, because the CompositionLocal provider and NodeHost
        // below both read this lateinit field.
        appyxIntegrationPoint = ActivityIntegrationPoint(this, savedInstanceState)

        // OnBackInvokedDispatcher exists only from API 33, so older devices register with the
        // AndroidX dispatcher instead.
        if (Build.VERSION.SDK_INT < 33) {
            onBackPressedDispatcher.addCallback(this) {
                closeAction()
            }
        } else {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                closeAction()
            }
        }

        setContent {
            ColoredSurface {
                CompositionLocalProvider(LocalIntegrationPoint provides appyxIntegrationPoint,
                    LocalBrush provides gradientBrush()) {
                    NodeHost(integrationPoint = appyxIntegrationPoint) {
                        MyRequestNav(it, MyRequestNav.Route.List)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeAction()
    }
}

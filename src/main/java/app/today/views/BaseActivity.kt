package app.today.views

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity

/**
 * Base of the city calendar: an AppCompat activity (toolbar as action bar) that injects its
 * presenter once, when its context first becomes available, the way InjectingActivity and
 * ContextListener do for MainActivity. Only CalendarActivity and its subclasses may extend it.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as TodayViewInjector).injectCalendarActivity(this as CalendarActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

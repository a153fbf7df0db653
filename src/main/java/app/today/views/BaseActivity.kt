package app.today.views

import app.activity.BaseComponentActivity
import app.components.GeneratedComponentHolder
import app.ui2.ContextAvailableListener
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * Base of the city calendar: an AppCompat activity (toolbar as action bar) that injects its
 * presenter once, when its context first becomes available, through ContextAvailableListener's
 * calendar branch (any kind but the menu's 0). Only CalendarActivity and its subclasses may extend it.
 */
abstract class BaseActivity : BaseComponentActivity(), GeneratedComponentHolder {
    /**
     * A plain Java field with no getter or setter. It stays false until the presenter has been
     * injected.
     */
    @JvmField
    var injected = false

    /**
     * Lazy, so the component manager is built on first use rather than while the activity is still
     * being constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Added in init so it is registered before the context first becomes available. 1 picks
        // the calendar branch.
        addOnContextAvailableListener(ContextAvailableListener(this, 1))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

package base

import app.ui2.GeneratedComponentActivity

/**
 * The base of the menu's activity: its generated part, which injects it through
 * ContextAvailableListener and takes its view models from the app's Hilt factory.
 */
typealias BaseActivity = GeneratedComponentActivity

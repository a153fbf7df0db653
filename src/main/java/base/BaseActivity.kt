package base

import app.di.InjectingActivity

/** The base of the menu's activity: an activity whose view models come from the app's Hilt factory. */
typealias BaseActivity = InjectingActivity

package menurepo

import android.content.Context
import prefs.PreferenceManager2

/**
 * What the menu tab reads and writes: the stored settings (the reporter's profile and whether its
 * set-up card was minimized).
 */
class MenuRepo(
    val context: Context,
    val preferences: PreferenceManager2,
)

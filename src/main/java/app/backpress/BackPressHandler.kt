package app.backpress

import app.rootnav.NavBackPressInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screens' back-press plugin under the name the profile screen gives it: the root navigation's
 * [NavBackPressInteractor], which takes back presses while [enabled] and hands them on as [events].
 */
typealias BackPressHandler = NavBackPressInteractor

/** While true, back presses go to [events] instead of closing the screen. */
val BackPressHandler.enabled: MutableStateFlow<Boolean>
    get() = isBackDisabled

/** The time of each back press taken. */
val BackPressHandler.events: MutableSharedFlow<Long>
    get() = timestampChannel

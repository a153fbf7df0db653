package app.screens

/**
 * What a screen node does when its host stops it or leaves it: onStop resets the screen's state
 * (the lookup screen clears its search), cancelPendingRequest stops a load still running (the
 * holidays screen calls it cancelLoad, the links screen dispose).
 */
interface ScreenContract {
    /**
     * All four do nothing by default, so a screen overrides only the ones it needs.
     */
    fun onStop() {}
    fun cancelPendingRequest() {}
    fun cancelLoad() {}
    fun dispose() {}
}

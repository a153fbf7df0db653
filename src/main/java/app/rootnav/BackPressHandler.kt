package app.rootnav

import c.p_2

class BackPressHandler(
    private val owner: NavBackPressInteractor,
    enabled: Boolean
) : p_2(enabled) {

    /**
     * tryEmit never suspends, so this returns at once even if the buffer is full.
     */
    override fun a() {
        owner.timestampChannel.tryEmit(
            System.currentTimeMillis()
        )
    }
}

package gov.dorlelor.doitt.ThreeOneOne

import kotlinx.coroutines.delay

/**
 * Sets the window background after a one-second delay.
 */
suspend fun MainActivity.showSplashBackground(){
	// Delays one second, so the default background replaces the splash only after that time.
	delay(1000L)
	window.setBackgroundDrawableResource(R.drawable.background_default)
}

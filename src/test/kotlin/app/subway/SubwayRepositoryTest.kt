package app.subway

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The subway picker offers, for a station and a line, only the platforms of the bundled subway
 * data that serve that line; an unknown station has none.
 */
@RunWith(RobolectricTestRunner::class)
class SubwayRepositoryTest {
    @Test
    fun platformsForLineKeepsOnlyThePlatformsServingTheLine() {
        // The repository reads the bundled subway data through the application context.
        val repo = SubwayRepository(ApplicationProvider.getApplicationContext<Application>())

        // Times Sq-42 St: platform 1 serves 1 2 3, platform 2 the shuttle, platform 3 the 7.
        assertEquals(listOf("Platform 1"), repo.platformsForLine(1, "2").map { it.name })
        assertEquals(listOf("Platform 3"), repo.platformsForLine(1, "7").map { it.name })
        // An unknown station id gives an empty list, not an exception.
        assertEquals(emptyList<Any>(), repo.platformsForLine(999, "7"))
    }
}

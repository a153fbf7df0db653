/*
 * Checks that the Nyc311 icon set builds each icon once, gives apple its name and a 24 dp default
 * width, and renders both apple and Sr311 in a composition. It also reads the path nodes of single
 * paths to check their geometry. The geometry tests cast every child of an icon's root group to
 * VectorPath and pick a path by its first node.
 */
package app.icons2

import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.nyc311.Sr311
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.composeChain

@RunWith(RobolectricTestRunner::class)
class IconsTest {
    @get:Rule
    val chain = composeChain()
    /**
     * A getter, so every use reads chain.compose again rather than keeping one reference.
     */
    private val rule get() = chain.compose

    @Test
    fun iconsAreBuiltOnceAndShow() {
        val apple = Nyc311.apple
        // Reading the property twice gives the same instance, which shows the icon is built once
        // and then kept.
        assertSame(apple, Nyc311.apple)
        assertEquals("Apple", apple.name)
        assertEquals(24.dp, apple.defaultWidth)

        rule.setContent {
            Image(Nyc311.apple, contentDescription = "apple")
            Image(Nyc311.Sr311, contentDescription = "sr311")
        }
        rule.onNodeWithContentDescription("apple").assertIsDisplayed()
        rule.onNodeWithContentDescription("sr311").assertIsDisplayed()
    }

    @Test
    fun horizontalAndVerticalSegmentsKeepTheirCoordinates() {
        // the leaf of the apple: from 14.0919,6.9979 left to x 12.2491, then up to y 5.1551
        val leaf = Nyc311.apple.root.map { it as VectorPath }
            .first { (it.pathData.first() as? PathNode.MoveTo)?.x == 14.0919f }
        // The leaf's second and third nodes are single-axis absolute nodes, each carrying only its
        // end coordinate: x 12.2491, then y 5.1551.
        assertEquals(PathNode.HorizontalTo(12.2491f), leaf.pathData[1])
        assertEquals(PathNode.VerticalTo(5.1551f), leaf.pathData[2])
        assertTrue(leaf.pathData.last() is PathNode.Close)
    }

    @Test
    fun theSr311RingDrawsNoLineFromItsCentre() {
        // The cast fails if the root holds a group, and first() throws if no path starts at
        // MoveTo(20, 20).
        val ring = Nyc311.Sr311.root.map { it as VectorPath }.first { it.pathData.first() == PathNode.MoveTo(20f, 20f) }
        // A relative move of -19.75 from (20, 20) lands at (0.25, 20) without drawing, so no
        // stroke joins the centre to the ring.
        assertEquals(PathNode.RelativeMoveTo(-19.75f, 0f), ring.pathData[1])
    }
}

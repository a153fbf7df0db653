/*
 * Builds a bridge icon as a Compose ImageVector on the first call and caches it in a static field.
 * Each braced block creates its own fill and stroke and adds one stroked path to the shared
 * builder, so the icon is twelve separate paths drawn in the order they are added. These are a
 * wavy line, an arch, two rounded-top outlines, six paths filled in by helper calls, and two outer
 * curves. The whole drawing is mirror-symmetric about x = 32.5, for example 16.2432 + 48.7568 = 65
 * and 2.6959 + 62.3041 = 65. All points stay inside the 0..65 square passed to the builder.
 */
package app.icons3;

import drawing.CheckNodes;
import colors.Color2;

import L3.LinePaths;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class BridgeIconHolder {

    /**
     * Null until getBridgeIcon first builds it. Resetting it to null forces a rebuild on the next
     * call.
     */
    public static ImageVector bridgeIcon;

    /**
     * Returns the cached vector if one exists. Otherwise it adds all twelve paths to one builder,
     * builds it once, stores the result and returns it.
     */
    public static final ImageVector getBridgeIcon() {
        if (bridgeIcon != null) {
            return bridgeIcon;
        }

        ImageVector.Builder builder = VectorBuilders.builder("Large.Bridge", (float) 65.0, (float) 65.0, (float) 65.0, (float) 65.0);

        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // Wave of five curves, each 10.8378 wide (16.2432 - 5.4054). Their control points
            // alternate 1.3791 above and below the baseline y = 55.8508 (54.4717 and 57.2299),
            // running from x = 5.4054 to 59.5946.
            nodes.add(new PathNode.MoveTo((float) 5.4054, (float) 55.8508));
            nodes.add(new PathNode.CurveTo(
                    (float) 8.8864, (float) 54.4717,
                    (float) 12.7622, (float) 54.4717,
                    (float) 16.2432, (float) 55.8508));
            nodes.add(new PathNode.CurveTo(
                    (float) 19.7242, (float) 57.2299,
                    (float) 23.6001, (float) 57.2299,
                    (float) 27.0811, (float) 55.8508));
            nodes.add(new PathNode.CurveTo(
                    (float) 30.5621, (float) 54.4717,
                    (float) 34.4379, (float) 54.4717,
                    (float) 37.9189, (float) 55.8508));
            nodes.add(new PathNode.CurveTo(
                    (float) 41.3999, (float) 57.2299,
                    (float) 45.2758, (float) 57.2299,
                    (float) 48.7568, (float) 55.8508));
            nodes.add(new PathNode.CurveTo(
                    (float) 52.2378, (float) 54.4717,
                    (float) 56.1136, (float) 54.4717,
                    (float) 59.5946, (float) 55.8508));
            Unit unit = Unit.INSTANCE;
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // Open arch from (48.7568, 10.8243) down to its lowest point (32.5, 29.7905) and back
            // up to (16.2432, 10.8243). Both ends lie on the inner edges of the two outlines drawn
            // next.
            nodes.add(new PathNode.MoveTo((float) 48.7568, (float) 10.8243));
            nodes.add(new PathNode.CurveTo(
                    (float) 48.7568, (float) 21.2991,
                    (float) 41.4784, (float) 29.7905,
                    (float) 32.5, (float) 29.7905));
            nodes.add(new PathNode.CurveTo(
                    (float) 23.5216, (float) 29.7905,
                    (float) 16.2432, (float) 21.2991,
                    (float) 16.2432, (float) 10.8243));
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // The left outline rises along x = 8.1148 and turns a rounded corner of 1.3548 (9.4696
            // - 8.1148) into the top at y = 8.1149. It runs across to a matching corner and
            // descends along x = 16.2432, leaving the bottom open.
            nodes.add(new PathNode.MoveTo((float) 8.1148, (float) 48.7568));
            nodes.add(new PathNode.VerticalTo((float) 9.4696));
            nodes.add(new PathNode.CurveTo(
                    (float) 8.1148, (float) 8.7214,
                    (float) 8.7214, (float) 8.1149,
                    (float) 9.4696, (float) 8.1149));
            nodes.add(new PathNode.HorizontalTo((float) 14.8885));
            nodes.add(new PathNode.CurveTo(
                    (float) 15.6367, (float) 8.1149,
                    (float) 16.2432, (float) 8.7214,
                    (float) 16.2432, (float) 9.4696));
            nodes.add(new PathNode.VerticalTo((float) 48.7568));
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // Same shape as the left outline, shifted to x = 48.7568..56.8852, which is its mirror
            // about x = 32.5.
            nodes.add(new PathNode.MoveTo((float) 48.7568, (float) 48.7568));
            nodes.add(new PathNode.VerticalTo((float) 9.4696));
            nodes.add(new PathNode.CurveTo(
                    (float) 48.7568, (float) 8.7214,
                    (float) 49.3633, (float) 8.1149,
                    (float) 50.1115, (float) 8.1149));
            nodes.add(new PathNode.HorizontalTo((float) 55.5304));
            nodes.add(new PathNode.CurveTo(
                    (float) 56.2786, (float) 8.1149,
                    (float) 56.8852, (float) 8.7214,
                    (float) 56.8852, (float) 9.4696));
            nodes.add(new PathNode.VerticalTo((float) 48.7568));
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // Each helper block from here on passes the empty list to be filled, along with three
            // coordinates. The values match points already drawn, such as the inner outline edges
            // 48.7568 and 16.2432 here.
            CheckNodes.addHorizontalLine((float) 48.7568, (float) 40.6284, nodes, (float) 16.2432);
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            LinePaths.addVerticalLine((float) 24.3716, (float) 40.6283, nodes, (float) 27.2463);
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // 29.7905 is the arch's lowest y, reached at x = 32.5.
            LinePaths.addVerticalLine((float) 32.5, (float) 40.6283, nodes, (float) 29.7905);
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // Mirror pair with the next block: 56.8851 + 8.1149 = 65 and 62.3041 + 2.6959 = 65.
            CheckNodes.addHorizontalLine((float) 56.8851, (float) 40.6284, nodes, (float) 62.3041);
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            CheckNodes.addHorizontalLine((float) 8.1149, (float) 40.6284, nodes, (float) 2.6959);
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // 24.3716, 32.5 and 40.6284 are the three x values used across these vertical-helper
            // blocks, and they are symmetric about 32.5.
            LinePaths.addVerticalLine((float) 40.6284, (float) 40.6283, nodes, (float) 27.2463);
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // Right outer curve from (62.3041, 24.3716) up to (56.8852, 10.8243), a point on the
            // right outline's outer edge. The next block mirrors it on the left.
            nodes.add(new PathNode.MoveTo((float) 62.3041, (float) 24.3716));
            nodes.add(new PathNode.CurveTo(
                    (float) 58.782, (float) 20.7471,
                    (float) 56.8344, (float) 15.878,
                    (float) 56.8852, (float) 10.8243));
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            nodes.add(new PathNode.MoveTo((float) 2.6959, (float) 24.3716));
            nodes.add(new PathNode.CurveTo(
                    (float) 6.218, (float) 20.7471,
                    (float) 8.1656, (float) 15.878,
                    (float) 8.1149, (float) 10.8243));
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }

        // Stored before returning so that later calls take the early return.
        bridgeIcon = builder.build();
        return bridgeIcon;
    }
}

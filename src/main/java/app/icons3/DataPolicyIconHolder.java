/*
 * Builds an icon of a circle inside a shield outline, with a curved line below the circle, as a
 * Compose ImageVector cached in a static field. Each of the three paths gets its own fill and
 * stroke objects and is added to the shared builder in drawing order. The circle and shield share
 * a centre line near x = 32.82. Every point lies within the 0..65 square passed to the builder.
 */
package app.icons3;

import colors.Color2;

import paths.PathBuilderKt;

import V.BoolHashes;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class DataPolicyIconHolder {

    /**
     * Null until getDataPolicyIcon first builds it. Setting it to null causes a rebuild.
     */
    public static ImageVector dataPolicyIcon;

    /**
     * Returns the cached vector if set. Otherwise it adds the three paths, builds once, caches the
     * result and returns it.
     */
    public static final ImageVector getDataPolicyIcon() {
        if (dataPolicyIcon != null) {
            return dataPolicyIcon;
        }

        ImageVector.Builder builder = VectorBuilders.builder("Large.DataPolicy", (float) 65.0, (float) 65.0, (float) 65.0, (float) 65.0);

        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // A full circle of radius 7.1323, made from two relative half-circle arcs: 14.2647 to
            // the right, then 14.2647 back. Its centre is near (32.8237, 27.9705).
            nodes.add(new PathNode.MoveTo((float) 25.6913, (float) 27.9705));
            nodes.add(new PathNode.RelativeArcTo((float) 7.1323, (float) 7.1323,
                    (float) 0.0, true, false,
                    (float) 14.2647, (float) 0.0));
            nodes.add(new PathNode.RelativeArcTo((float) 7.1323, (float) 7.1323,
                    (float) 0.0, true, false,
                    (float) -14.2647, (float) 0.0));
            // The second arc already returns to the start, so closing adds no visible segment.
            nodes.add(PathNode.Close.INSTANCE);
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            // Shield outline with side edges at x = 10.0 and 55.6469. The top peak runs between x
            // = 29.3275 and 36.3193, centred at about 32.82 like the circle, and the rounded
            // bottom reaches y ≈ 56.76.
            PathBuilder path = PathBuilderKt.moveTo((float) 55.6469, (float) 33.7359);
            path.curveTo((float) 55.6469, (float) 44.5049, (float) 42.3955, (float) 52.5047, (float) 36.0762, (float) 55.7167);
            path.curveTo((float) 34.0372, (float) 56.759, (float) 31.6223, (float) 56.7611, (float) 29.5815, (float) 55.7222);
            path.curveTo((float) 23.2665, (float) 52.5134, (float) 10.0, (float) 44.4941, (float) 10.0, (float) 33.7359);
            path.verticalLineTo((float) 18.1831);
            path.curveTo((float) 10.021, (float) 16.7257, (float) 11.1247, (float) 15.5124, (float) 12.5736, (float) 15.3539);
            path.curveTo((float) 18.6273, (float) 14.8939, (float) 24.4311, (float) 12.7475, (float) 29.3275, (float) 9.158);
            path.curveTo((float) 31.4023, (float) 7.6139, (float) 34.2445, (float) 7.6139, (float) 36.3193, (float) 9.158);
            path.curveTo((float) 41.2157, (float) 12.7475, (float) 47.0195, (float) 14.8939, (float) 53.0732, (float) 15.3539);
            path.curveTo((float) 54.5222, (float) 15.5123, (float) 55.626, (float) 16.7256, (float) 55.6469, (float) 18.1831);
            path.verticalLineTo((float) 33.7359);
            path.close();
            VectorBuilders.addPath(builder, path.getNodes(), 1, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            ArrayList<PathNode> nodes = new ArrayList<>(32);
            // Open curve below the circle: a short line, a curve up to a flat run at y = 42.2348,
            // then a curve back down.
            nodes.add(new PathNode.MoveTo((float) 46.8046, (float) 48.8007));
            nodes.add(new PathNode.LineTo((float) 45.4931, (float) 46.1776));
            nodes.add(new PathNode.CurveTo(
                    (float) 44.2849, (float) 43.7612,
                    (float) 41.8152, (float) 42.2348,
                    (float) 39.1137, (float) 42.2348));
            nodes.add(new PathNode.HorizontalTo((float) 26.5327));
            // The final curve and the end point (18.8484, 48.7873) go to the helper together. That
            // end point is 27.9562 left of the start (46.8046) at nearly the same height.
            BoolHashes.addNodeThenLine(nodes, new PathNode.CurveTo(
                    (float) 23.8311, (float) 42.2348,
                    (float) 21.3614, (float) 43.7612,
                    (float) 20.1533, (float) 46.1776), (float) 18.8484, (float) 48.7873);
            VectorBuilders.addPath(builder, nodes, 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }

        dataPolicyIcon = builder.build();
        return dataPolicyIcon;
    }
}

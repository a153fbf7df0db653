/*
 * Builds a two-box outline icon as a Compose ImageVector on the first call and caches it in a
 * static field. The front box is a closed rounded rectangle with a small tail at its bottom. The
 * back box is larger and drawn as an open path whose ends meet the front box's outline. Both paths
 * are stroked with the same colours and widths in a 0..65 coordinate square.
 */
package app.icons3;

import colors.Color2;

import E5.PathFactory;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ConnectWithUsIconHolder {

    /**
     * Null until first use, and reset to null to force a rebuild.
     */
    public static ImageVector connectWithUsIcon;

    /**
     * Returns the cached vector, or builds both paths into one builder, stores the result and
     * returns it.
     */
    public static final ImageVector getConnectWithUsIcon() {
        if (connectWithUsIcon != null) {
            return connectWithUsIcon;
        }

        ImageVector.Builder builder = VectorBuilders.builder("Large.ConnectWithUs", (float) 65.0, (float) 65.0, (float) 65.0, (float) 65.0);

        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            // The box traced below spans x 27.0833..59.5833 and y 24.375..48.75, with corner
            // radius 5.4167 (32.5 - 27.0833). Its tail sits near x = 49..51 and reaches y ≈ 56.9.
            PathBuilder path = PathFactory.start((float) 40.625, (float) 48.75,
                    (float) 49.1946, (float) 56.5213);
            path.curveTo((float) 49.5915, (float) 56.8811, (float) 50.1632, (float) 56.9731, (float) 50.653, (float) 56.756);
            path.curveTo((float) 51.1427, (float) 56.5389, (float) 51.4584, (float) 56.0534, (float) 51.4583, (float) 55.5177);
            path.verticalLineTo((float) 48.75);
            path.horizontalLineTo((float) 54.1666);
            path.curveTo((float) 57.1582, (float) 48.75, (float) 59.5833, (float) 46.3249, (float) 59.5833, (float) 43.3333);
            path.verticalLineTo((float) 29.7917);
            path.curveTo((float) 59.5833, (float) 26.8001, (float) 57.1582, (float) 24.375, (float) 54.1666, (float) 24.375);
            path.horizontalLineTo((float) 32.5);
            path.curveTo((float) 29.5084, (float) 24.375, (float) 27.0833, (float) 26.8001, (float) 27.0833, (float) 29.7917);
            path.verticalLineTo((float) 43.3333);
            path.curveTo((float) 27.0833, (float) 46.3249, (float) 29.5084, (float) 48.75, (float) 32.5, (float) 48.75);
            path.horizontalLineTo((float) 40.625);
            path.close();
            VectorBuilders.addPath(builder, path.getNodes(), 1, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }
        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            // The back box spans x 5.4167..48.75 and y 8.125..43.3333, with corner radius 8.125
            // (13.5417 - 5.4167). Its tail points down on the lower left.
            PathBuilder path = PathFactory.start((float) 27.0834, (float) 43.3335,
                    (float) 18.5139, (float) 51.1046);
            path.curveTo((float) 18.117, (float) 51.4645, (float) 17.5453, (float) 51.5566, (float) 17.0556, (float) 51.3396);
            path.curveTo((float) 16.5658, (float) 51.1225, (float) 16.25, (float) 50.6372, (float) 16.25, (float) 50.1015);
            path.verticalLineTo((float) 43.3333);
            path.horizontalLineTo((float) 13.5417);
            path.curveTo((float) 9.0544, (float) 43.3333, (float) 5.4167, (float) 39.6956, (float) 5.4167, (float) 35.2083);
            path.verticalLineTo((float) 16.25);
            path.curveTo((float) 5.4167, (float) 11.7627, (float) 9.0544, (float) 8.125, (float) 13.5417, (float) 8.125);
            path.horizontalLineTo((float) 40.625);
            path.curveTo((float) 45.1123, (float) 8.125, (float) 48.75, (float) 11.7627, (float) 48.75, (float) 16.25);
            // Left open so it stops at (48.75, 24.375), a point on the front box's top edge, since
            // 48.75 lies inside that box's x range of 27.0833..59.5833.
            path.verticalLineTo((float) 24.3750);
            VectorBuilders.addPath(builder, path.getNodes(), 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }

        connectWithUsIcon = builder.build();
        return connectWithUsIcon;
    }
}

/*
 * Builds a bell-shaped outline icon as a Compose ImageVector on the first call, then keeps it in a
 * static field so later calls reuse it. A single stroked path holds two subpaths: a short open arc
 * at the bottom and a closed body outline. Every coordinate lies between 0 and 65, the square
 * passed to the builder, and the shape is mirror-symmetric about x = 32.5.
 */
package app.icons3;

import colors.Color2;

import paths.PathBuilderKt;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BellIconHolder {

    /**
     * Null until the first getBellIcon call builds it. Assigning null again makes the next call
     * rebuild the icon.
     */
    public static ImageVector bellIcon;

    /**
     * Returns the cached vector when present. Otherwise it adds the path to a new builder, stores
     * the built result and returns it, so every call after the first gets the same instance.
     */
    public static final ImageVector getBellIcon() {
        if (bellIcon != null) {
            return bellIcon;
        }

        ImageVector.Builder builder = VectorBuilders.builder("Large.Bell", (float) 65.0, (float) 65.0, (float) 65.0, (float) 65.0);

        {
            SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
            SolidColor stroke = VectorBuilders.solid(Color2.ofLong(0xFF000000L));

            // First subpath is an open arc centred on x = 32.5. Its ends at 25.3342 and 39.6658
            // each lie 7.1658 from the centre, and it dips to y = 59.5833 between them.
            PathBuilder path = PathBuilderKt.moveTo((float) 25.3342, (float) 56.875);
            path.curveTo((float) 27.244, (float) 58.5606, (float) 29.7525, (float) 59.5833, (float) 32.5, (float) 59.5833);
            path.curveTo((float) 35.2475, (float) 59.5833, (float) 37.756, (float) 58.5606, (float) 39.6658, (float) 56.875);
            // Starting a new subpath here keeps the bottom arc from being joined to the body
            // outline.
            path.moveTo((float) 48.75, (float) 21.6667);
            path.curveTo((float) 48.75, (float) 17.3569, (float) 47.038, (float) 13.2236, (float) 43.9905, (float) 10.1762);
            path.curveTo((float) 40.943, (float) 7.1287, (float) 36.8098, (float) 5.4167, (float) 32.5, (float) 5.4167);
            path.curveTo((float) 28.1902, (float) 5.4167, (float) 24.057, (float) 7.1287, (float) 21.0095, (float) 10.1762);
            path.curveTo((float) 17.962, (float) 13.2236, (float) 16.25, (float) 17.3569, (float) 16.25, (float) 21.6667);
            path.curveTo((float) 16.25, (float) 30.0359, (float) 14.1388, (float) 35.7661, (float) 11.7803, (float) 39.5563);
            path.curveTo((float) 9.791, (float) 42.7534, (float) 8.7963, (float) 44.352, (float) 8.8328, (float) 44.7979);
            path.curveTo((float) 8.8731, (float) 45.2917, (float) 8.9777, (float) 45.48, (float) 9.3756, (float) 45.7751);
            path.curveTo((float) 9.735, (float) 46.0417, (float) 11.3549, (float) 46.0417, (float) 14.5948, (float) 46.0417);
            // The flat lower edge at y = 46.0417 is symmetric too: 32.5 - 14.5948 = 17.9052 =
            // 50.4052 - 32.5.
            path.horizontalLineTo((float) 50.4052);
            path.curveTo((float) 53.6451, (float) 46.0417, (float) 55.265, (float) 46.0417, (float) 55.6244, (float) 45.7751);
            path.curveTo((float) 56.0223, (float) 45.48, (float) 56.1269, (float) 45.2917, (float) 56.1672, (float) 44.7979);
            path.curveTo((float) 56.2037, (float) 44.352, (float) 55.209, (float) 42.7534, (float) 53.2197, (float) 39.5563);
            path.curveTo((float) 50.8612, (float) 35.7661, (float) 48.75, (float) 30.0359, (float) 48.75, (float) 21.6667);
            // Closes only the body subpath, back to (48.75, 21.6667), so the bottom arc stays
            // open.
            path.close();
            VectorBuilders.addPath(builder, path.getNodes(), 0, fill, stroke, (float) 4.0, 1, 1, (float) 4.0);
        }

        bellIcon = builder.build();
        return bellIcon;
    }
}

/*
 * Builds a badge ImageVector: a filled disc with a glyph in a second colour drawn over it. The
 * glyph is made only of straight horizontal and vertical steps. The first call builds and stores
 * it in cachedIcon, and later calls reuse that instance.
 */
package app.icons.mta;

import colors.Color2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class LineEIcon {
    /**
     * Null before the first build; assigned once the builder finishes.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and caches it.
    public static final ImageVector getCachedIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // Every coordinate used below lies between 0 and 24, matching the four 24.0 sizes passed
        // here.
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineE", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4278213033L));
        ArrayList arrayList = new ArrayList(32);
        // The large relative arc ends at (22.289, 12.0), and the absolute arc returns to this
        // bottom point, closing the disc.
        arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
        arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
        arrayList.add(new PathNode.ArcTo(10.293f, 10.293f, 0.0f, false, true, 12.0f, 22.29f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4294967295L));
        PathBuilder pathBuilder = new PathBuilder();
        // Each relative step is measured from the previous point. From (8.256, 6.736) the outline
        // runs right to x 15.625, down to y 8.63, left to x 10.293, down to y 10.853, and then
        // zigzags out and back for the middle and bottom arms.
        pathBuilder.moveTo(8.256f, 6.736f);
        pathBuilder.horizontalLineToRelative(7.369f);
        pathBuilder.verticalLineToRelative(1.894f);
        pathBuilder.horizontalLineToRelative(-5.332f);
        pathBuilder.verticalLineToRelative(2.223f);
        pathBuilder.horizontalLineToRelative(4.9f);
        pathBuilder.verticalLineToRelative(1.81f);
        pathBuilder.horizontalLineToRelative(-4.9f);
        pathBuilder.verticalLineToRelative(2.552f);
        pathBuilder.horizontalLineToRelative(5.7f);
        pathBuilder.verticalLineToRelative(1.893f);
        // After the relative steps the pen sits at (15.993, 17.108). This absolute line keeps y at
        // 17.108 so the bottom edge stays level, and close rises straight back to (8.256, 6.736).
        // Changing a relative length above shifts every later relative point, but not this one.
        pathBuilder.lineTo(8.256f, 17.108f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

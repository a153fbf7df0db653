/*
 * Builds a badge ImageVector from a filled disc and a two-part glyph in a second colour drawn over
 * it. The first call adds both paths to one builder and stores the result in cachedIcon. Every
 * later call returns that stored instance.
 */
package app.icons.mta;

import colors.Color2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class LineDIcon {
    /**
     * Null before the first build. getCachedIcon both reads and assigns it.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and caches it.
    public static final ImageVector getCachedIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineD", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4294142480L));
        ArrayList arrayList = new ArrayList(32);
        // Bottom of the disc. The large relative arc reaches (22.289, 12.0), and the absolute arc
        // returns here, tracing a full circle of radius about 10.29.
        arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
        arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
        arrayList.add(new PathNode.ArcTo(10.294f, 10.294f, 0.0f, false, true, 12.0f, 22.29f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4294967295L));
        PathBuilder pathBuilder = new PathBuilder();
        // Outer boundary of the glyph. It goes up the left edge from y 17.103 to 6.731, right
        // 3.643 to x 11.918, then through two curves via (17, 11.918) to (12.289, 17.103). Close
        // runs back along the bottom.
        pathBuilder.moveTo(8.275f, 17.103f);
        pathBuilder.lineTo(8.275f, 6.731f);
        pathBuilder.horizontalLineToRelative(3.643f);
        pathBuilder.curveToRelative(3.58f, 0.0f, 5.082f, 2.223f, 5.082f, 5.187f);
        pathBuilder.curveToRelative(0.0f, 3.354f, -1.625f, 5.185f, -4.711f, 5.185f);
        pathBuilder.close();
        // A second subpath inside the first. It runs down 6.585, right to x 12.0, then curves
        // through (14.881, 11.918) to (11.959, 8.625). It winds opposite to the outer boundary, so
        // its area is left unfilled under both nonzero and even-odd filling.
        pathBuilder.moveTo(10.291f, 8.625f);
        pathBuilder.verticalLineToRelative(6.585f);
        pathBuilder.horizontalLineToRelative(1.709f);
        pathBuilder.curveToRelative(1.873f, 0.0f, 2.881f, -0.679f, 2.881f, -3.292f);
        pathBuilder.curveToRelative(0.0f, -2.0f, -0.864f, -3.293f, -2.922f, -3.293f);
        pathBuilder.close();
        // The cut-out depends on both subpaths sharing this single path and fill.
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

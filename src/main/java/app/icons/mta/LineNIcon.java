/*
 * Builds a badge ImageVector from a filled disc and a glyph outline with one diagonal stroke drawn
 * over it. The first call builds it and caches it in cachedIcon, and later calls return the cached
 * instance.
 */
package app.icons.mta;

import colors.Color2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class LineNIcon {
    /**
     * Null before the first build; written by getCachedIcon.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and caches it.
    public static final ImageVector getCachedIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineN", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4294953216L));
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
        // The large arc ends at (22.289, 11.999), and the absolute arc returns to the bottom
        // point.
        arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.291f));
        arrayList.add(new PathNode.ArcTo(10.294f, 10.294f, 0.0f, false, true, 12.0f, 22.29f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        // Among the icons here, only LineQIcon uses this same glyph colour constant. The others
        // use a different one.
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        PathBuilder pathBuilder = new PathBuilder();
        // From (9.881, 9.88) the outline goes down to y 17.104, left to x 8.008, up to y 6.731,
        // and right to x 9.859.
        pathBuilder.moveTo(9.881f, 9.88f);
        pathBuilder.verticalLineToRelative(7.224f);
        pathBuilder.horizontalLineToRelative(-1.873f);
        pathBuilder.lineTo(8.008f, 6.731f);
        pathBuilder.horizontalLineToRelative(1.851f);
        // The diagonal runs to (14.119, 13.956). The outline then goes up 7.225 to y 6.731 and
        // right to x 15.992 along the top of the right stem.
        pathBuilder.lineToRelative(4.26f, 7.225f);
        pathBuilder.verticalLineToRelative(-7.225f);
        pathBuilder.horizontalLineToRelative(1.873f);
        pathBuilder.verticalLineToRelative(10.373f);
        // The absolute line runs along the bottom from (15.992, 17.104) to x 14.14. Close draws
        // the inner diagonal back up to (9.881, 9.88).
        pathBuilder.lineTo(14.14f, 17.104f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

/*
 * Builds a badge ImageVector with a filled disc and a single hook-shaped glyph outline in a second
 * colour over it. The first call builds and stores it in cachedIcon, and later calls return that
 * stored instance.
 */
package app.icons.mta;

import colors.Color2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class LineJIcon {
    /**
     * Null before the first build; getCachedIcon assigns it.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and caches it.
    public static final ImageVector getCachedIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineJ", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4288896256L));
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
        // Here the large arc moves 10.291 up instead of 10.29, ending at (22.289, 11.999). The
        // absolute arc still returns to (12, 22.29).
        arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.291f));
        arrayList.add(new PathNode.ArcTo(10.294f, 10.294f, 0.0f, false, true, 12.0f, 22.29f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4294967295L));
        PathBuilder pathBuilder = new PathBuilder();
        // From (8.316, 14.016) the outline goes up 0.638, right 2.018 to x 10.334, and down 0.617.
        // Two curves then round the inner bottom of the hook to (12.972, 13.852).
        pathBuilder.moveTo(8.316f, 14.016f);
        pathBuilder.verticalLineToRelative(-0.638f);
        pathBuilder.horizontalLineToRelative(2.018f);
        pathBuilder.verticalLineToRelative(0.617f);
        pathBuilder.curveToRelative(0.0f, 1.152f, 0.287f, 1.566f, 1.3f, 1.566f);
        pathBuilder.curveToRelative(1.07f, 0.0f, 1.338f, -0.433f, 1.338f, -1.709f);
        // Up 7.1 to y 6.752 reaches the top of the stem. The outline then goes right 2.017 to x
        // 14.989 and down 7.015 to y 13.767 on the stem's outer side.
        pathBuilder.verticalLineToRelative(-7.1f);
        pathBuilder.horizontalLineToRelative(2.017f);
        pathBuilder.verticalLineToRelative(7.015f);
        pathBuilder.curveToRelative(0.0f, 1.793f, -0.453f, 3.623f, -3.5f, 3.623f);
        // This absolute curve ends exactly at the start point, so close adds a zero-length edge.
        pathBuilder.curveTo(9.242f, 17.391f, 8.316f, 15.909f, 8.316f, 14.016f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

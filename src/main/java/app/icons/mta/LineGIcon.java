/*
 * Builds a badge ImageVector: a filled disc and, over it, a single closed glyph outline in a
 * second colour that mixes arcs, curves and straight steps. The first call builds it and caches it
 * in cachedIcon. Later calls return that cached instance.
 */
package app.icons.mta;

import colors.Color2;

import paths.PathBuilderKt;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class LineGIcon {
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
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineG", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4286232109L));
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
        // This arc moves 10.29 right rather than 10.289, ending at (22.29, 12.0) before the
        // absolute arc returns to the bottom point.
        arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.29f, -10.29f));
        arrayList.add(new PathNode.ArcTo(10.294f, 10.294f, 0.0f, false, true, 12.0f, 22.29f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4294967295L));
        // The final relative steps land at (14.653, 17.104), just below this start point. Close
        // draws that short vertical edge back up.
        PathBuilder pathBuilder = PathBuilderKt.startAt(14.655f, 16.281f);
        pathBuilder.arcToRelative(4.017f, 4.017f, 0.0f, false, true, -2.655f, 1.07f);
        pathBuilder.curveToRelative(-3.312f, 0.0f, -4.958f, -2.511f, -4.958f, -5.433f);
        // The reflective curve mirrors the previous curve's second control point, (7.042, 14.84),
        // about the current point (7.042, 11.918). Its first control point is therefore (7.042,
        // 8.996).
        pathBuilder.reflectiveCurveToRelative(1.851f, -5.433f, 4.958f, -5.433f);
        pathBuilder.arcToRelative(4.543f, 4.543f, 0.0f, false, true, 4.446f, 3.087f);
        // This step moves from the outer edge at (16.446, 9.572) in to the inner edge at (14.532,
        // 10.333).
        pathBuilder.lineToRelative(-1.914f, 0.761f);
        pathBuilder.arcToRelative(2.48f, 2.48f, 0.0f, false, false, -2.532f, -1.975f);
        pathBuilder.curveToRelative(-2.0f, 0.0f, -2.839f, 1.79f, -2.839f, 3.56f);
        pathBuilder.reflectiveCurveToRelative(0.843f, 3.539f, 2.839f, 3.539f);
        // This arc ends at (14.553, 13.194). From there the straight run goes left 2.531, up
        // 1.811, right 4.4, down 5.721 and left 1.769, forming the bar and the right stem.
        pathBuilder.arcToRelative(2.443f, 2.443f, 0.0f, false, false, 2.553f, -2.263f);
        pathBuilder.horizontalLineToRelative(-2.531f);
        pathBuilder.verticalLineToRelative(-1.811f);
        pathBuilder.horizontalLineToRelative(4.4f);
        pathBuilder.verticalLineToRelative(5.721f);
        pathBuilder.horizontalLineToRelative(-1.769f);
        pathBuilder.close();
        // The glyph is added after the disc, so it is drawn on top.
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

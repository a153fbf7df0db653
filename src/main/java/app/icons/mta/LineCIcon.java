/*
 * Draws a round badge as an ImageVector: a filled disc, then a second filled outline laid over it,
 * both added to one builder and built once. The built result is kept in the static cachedIcon, so
 * later calls return that same instance without rebuilding.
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

public final class LineCIcon {
    /**
     * Null until the first getCachedIcon call. The method reads it to skip rebuilding and writes
     * it once a build finishes.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and caches it.
    public static final ImageVector getCachedIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineC", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4278213033L));
        ArrayList arrayList = new ArrayList(32);
        // Starts at the bottom of the disc. The large relative arc of radius 10.29 moves 10.289
        // right and 10.29 up to (22.289, 12.0), covering three quarters of the circle. The
        // absolute arc then closes the last quarter back to (12, 22.29), giving a circle centred
        // near (12, 12).
        arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
        arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
        arrayList.add(new PathNode.ArcTo(10.293f, 10.293f, 0.0f, false, true, 12.0f, 22.29f));
        arrayList.add(PathNode.Close.INSTANCE);
        // The disc goes into the builder before the glyph, so the glyph is layered above it.
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4294967295L));
        // The glyph is one closed outline. It follows the outer edge to (16.424, 9.834), steps
        // inward with a short line, runs along the inner edge, steps back out with a second short
        // line, and ends with an absolute curve to this same start point.
        PathBuilder pathBuilder = PathBuilderKt.startAt(7.164f, 11.918f);
        pathBuilder.curveToRelative(0.0f, -2.943f, 1.873f, -5.5f, 5.0f, -5.5f);
        pathBuilder.arcToRelative(4.093f, 4.093f, 0.0f, false, true, 4.26f, 3.416f);
        pathBuilder.lineToRelative(-2.078f, 0.514f);
        pathBuilder.arcToRelative(2.147f, 2.147f, 0.0f, false, false, -2.182f, -1.934f);
        pathBuilder.curveToRelative(-1.955f, 0.0f, -2.777f, 1.728f, -2.777f, 3.5f);
        // The reflective curve mirrors the previous curve's second control point, (9.387, 10.142),
        // about the current point (9.387, 11.914). This gives (9.387, 13.686) as its first control
        // point, so the turn stays smooth.
        pathBuilder.reflectiveCurveToRelative(0.822f, 3.5f, 2.777f, 3.5f);
        pathBuilder.curveToRelative(1.277f, 0.0f, 2.0f, -0.8f, 2.43f, -2.119f);
        pathBuilder.lineToRelative(1.955f, 0.9f);
        pathBuilder.curveToRelative(-0.906f, 2.2f, -2.3f, 3.21f, -4.385f, 3.21f);
        pathBuilder.curveTo(8.811f, 17.412f, 7.164f, 14.836f, 7.164f, 11.918f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        // The cache is assigned only after build returns. If the build throws, cachedIcon stays
        // null and the next call tries again.
        cachedIcon = build;
        return build;
    }
}

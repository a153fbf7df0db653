/*
 * Builds a badge ImageVector: a filled disc and a glyph of two subpaths in a second colour, an
 * outer ring with a tail and an inner hole. The first call builds it and caches it in cachedIcon.
 * Every later call returns that cached instance.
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

public final class LineQIcon {
    /**
     * Null before the first build; assigned after build returns.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and caches it.
    public static final ImageVector getCachedIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineQ", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4294953216L));
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
        // The large arc ends at (22.289, 11.999), and the absolute arc returns here.
        arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.291f));
        arrayList.add(new PathNode.ArcTo(10.294f, 10.294f, 0.0f, false, true, 12.0f, 22.29f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        // Outer subpath. It arcs to (11.937, 17.413), then three curves go up the left side to
        // (6.957, 11.979), over the top to (11.937, 6.526), and down the right to (16.898,
        // 11.979).
        PathBuilder pathBuilder = PathBuilderKt.startAt(14.943f, 16.362f);
        pathBuilder.arcToRelative(4.682f, 4.682f, 0.0f, false, true, -3.006f, 1.051f);
        pathBuilder.curveToRelative(-3.107f, 0.0f, -4.98f, -2.531f, -4.98f, -5.434f);
        pathBuilder.curveToRelative(0.0f, -2.922f, 1.873f, -5.453f, 4.98f, -5.453f);
        pathBuilder.curveToRelative(3.088f, 0.0f, 4.961f, 2.531f, 4.961f, 5.453f);
        // The tail starts here. Two arcs reach (16.098, 15.026) and (17.889, 15.786), a line drops
        // to (17.312, 17.7), and the absolute arc returns to the start point.
        pathBuilder.arcToRelative(6.079f, 6.079f, 0.0f, false, true, -0.8f, 3.047f);
        pathBuilder.arcToRelative(2.326f, 2.326f, 0.0f, false, false, 1.791f, 0.76f);
        pathBuilder.lineToRelative(-0.577f, 1.914f);
        pathBuilder.arcTo(5.9f, 5.9f, 0.0f, false, true, 14.943f, 16.362f);
        pathBuilder.close();
        // Inner subpath. It runs bottom, right, top, left, which is opposite in direction to the
        // outer ring, so the enclosed area stays unfilled under both nonzero and even-odd filling.
        pathBuilder.moveTo(9.078f, 11.979f);
        pathBuilder.curveToRelative(0.0f, 1.77f, 0.844f, 3.539f, 2.859f, 3.539f);
        pathBuilder.curveToRelative(2.0f, 0.0f, 2.84f, -1.769f, 2.84f, -3.539f);
        pathBuilder.curveToRelative(0.0f, -1.791f, -0.844f, -3.56f, -2.84f, -3.56f);
        // This absolute curve ends exactly on the inner start point.
        pathBuilder.curveTo(9.922f, 8.419f, 9.078f, 10.188f, 9.078f, 11.979f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

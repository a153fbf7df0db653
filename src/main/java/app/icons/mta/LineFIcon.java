/*
 * Builds a badge ImageVector with a filled disc and a straight-edged glyph in a second colour over
 * it. The first call builds it and stores it in cachedIcon, and every later call returns that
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

public final class LineFIcon {
    /**
     * Null before the first build; set from getCachedIcon.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and caches it.
    public static final ImageVector getCachedIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineF", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4294142480L));
        ArrayList arrayList = new ArrayList(32);
        // The large relative arc ends at (22.289, 12.0), and the absolute arc returns here,
        // closing the disc.
        arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
        arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
        arrayList.add(new PathNode.ArcTo(10.294f, 10.294f, 0.0f, false, true, 12.0f, 22.29f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4294967295L));
        PathBuilder pathBuilder = new PathBuilder();
        // The outline starts at the top-left of the middle bar. It goes right 4.218 to x 15.107,
        // down 1.812, left 4.2 to x 10.907, down 4.321 to y 17.103, and left 2.039 to x 8.868.
        pathBuilder.moveTo(10.889f, 10.97f);
        pathBuilder.horizontalLineToRelative(4.218f);
        pathBuilder.verticalLineToRelative(1.812f);
        pathBuilder.horizontalLineToRelative(-4.2f);
        pathBuilder.verticalLineToRelative(4.321f);
        pathBuilder.horizontalLineToRelative(-2.039f);
        // The absolute target reuses x 8.868 from the relative steps, so the left edge is exactly
        // vertical.
        pathBuilder.lineTo(8.868f, 6.731f);
        pathBuilder.horizontalLineToRelative(6.834f);
        pathBuilder.verticalLineToRelative(1.894f);
        // The pen ends at (10.902, 8.625). Close then draws the short inner edge down to the start
        // at (10.889, 10.97), joining the top bar to the middle bar.
        pathBuilder.horizontalLineToRelative(-4.8f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

/*
 * Builds a badge ImageVector: a filled disc with a straight-edged glyph in a second colour that
 * includes two diagonal strokes. The first call builds it and stores it in cachedIcon, and every
 * later call returns that instance.
 */
package app.icons.mta;

import colors.Color2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class LineMIcon {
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
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineM", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4294142480L));
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
        // Unlike the other icons, this disc uses an absolute large arc to (22.289, 11.997), and
        // the return arc uses radius 10.3.
        arrayList.add(new PathNode.ArcTo(10.29f, 10.29f, 0.0f, true, true, 22.289f, 11.997f));
        arrayList.add(new PathNode.ArcTo(10.3f, 10.3f, 0.0f, false, true, 12.0f, 22.29f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4294967295L));
        PathBuilder pathBuilder = new PathBuilder();
        // Starts at the inner top of the right stem. The first diagonal runs down-left to (12.947,
        // 17.109), and the absolute line continues left along the bottom to x 11.052.
        pathBuilder.moveTo(14.903f, 8.809f);
        pathBuilder.lineToRelative(-1.956f, 8.3f);
        pathBuilder.lineTo(11.052f, 17.109f);
        // The second diagonal climbs back to (9.097, 8.809). The outline then goes down the inner
        // side of the left stem to y 17.109 and left to x 7.142.
        pathBuilder.lineToRelative(-1.955f, -8.3f);
        pathBuilder.verticalLineToRelative(8.3f);
        pathBuilder.horizontalLineToRelative(-1.955f);
        pathBuilder.lineTo(7.142f, 6.731f);
        pathBuilder.horizontalLineToRelative(3.047f);
        // The two outer diagonals meet at (12.04, 14.573), then rise to (13.892, 6.731) at the top
        // of the right stem.
        pathBuilder.lineToRelative(1.851f, 7.842f);
        pathBuilder.lineToRelative(1.852f, -7.842f);
        pathBuilder.horizontalLineToRelative(2.965f);
        pathBuilder.verticalLineToRelative(10.373f);
        // The pen ends at (14.902, 17.104), and close rises to the start point (14.903, 8.809).
        pathBuilder.horizontalLineToRelative(-1.955f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

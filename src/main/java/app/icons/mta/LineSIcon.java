/*
 * Builds a badge ImageVector: a filled disc and a single closed glyph outline in a second colour
 * made of many short curves, arcs and lines. The first call builds it and stores it in cachedIcon.
 * Later calls return that stored instance instead of rebuilding.
 */
package app.icons.mta;

import colors.Color2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class LineSIcon {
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
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineS", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4284111710L));
        ArrayList arrayList = new ArrayList(32);
        // The disc here uses y 22.288 and radii 10.291 and 10.295. The large arc ends at (22.289,
        // 11.997), and the absolute arc returns here.
        arrayList.add(new PathNode.MoveTo(12.0f, 22.288f));
        arrayList.add(new PathNode.RelativeArcTo(10.291f, 10.291f, 0.0f, true, true, 10.289f, -10.291f));
        arrayList.add(new PathNode.ArcTo(10.295f, 10.295f, 0.0f, false, true, 12.0f, 22.288f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4294967295L));
        PathBuilder pathBuilder = new PathBuilder();
        // Starts at the lower left. A short line up-right to (9.18, 13.892) and an arc to (12.268,
        // 15.457) form the lower tip.
        pathBuilder.moveTo(7.451f, 15.127f);
        pathBuilder.lineToRelative(1.729f, -1.235f);
        pathBuilder.arcToRelative(3.6f, 3.6f, 0.0f, false, false, 3.088f, 1.565f);
        pathBuilder.curveToRelative(0.947f, 0.0f, 2.119f, -0.309f, 2.119f, -1.256f);
        pathBuilder.curveToRelative(0.0f, -0.762f, -0.7f, -0.988f, -2.078f, -1.3f);
        // After the two curves reach (12.309, 12.901), this line moves to (11.178, 12.635). The
        // next two curves climb to (8.049, 9.735) and then to (12.082, 6.483) at the top.
        pathBuilder.lineToRelative(-1.131f, -0.266f);
        pathBuilder.curveToRelative(-1.647f, -0.371f, -3.129f, -0.988f, -3.129f, -2.9f);
        pathBuilder.curveToRelative(0.0f, -2.223f, 2.1f, -3.252f, 4.033f, -3.252f);
        pathBuilder.arcToRelative(5.153f, 5.153f, 0.0f, false, true, 4.342f, 2.119f);
        // The arc ended at (16.424, 8.602). This step moves in to (14.736, 9.88) on the inner
        // edge, which the next arc follows back to (12.063, 8.356).
        pathBuilder.lineToRelative(-1.688f, 1.278f);
        pathBuilder.arcToRelative(2.893f, 2.893f, 0.0f, false, false, -2.673f, -1.524f);
        pathBuilder.curveToRelative(-1.112f, 0.0f, -1.895f, 0.432f, -1.895f, 1.09f);
        pathBuilder.curveToRelative(0.0f, 0.7f, 0.721f, 0.926f, 1.256f, 1.07f);
        pathBuilder.curveToRelative(0.267f, 0.063f, 0.535f, 0.125f, 0.822f, 0.186f);
        // The three small steps before and including this line carry the inner edge from (10.168,
        // 9.446) to (13.502, 10.989), where the lower curve begins.
        pathBuilder.lineToRelative(1.256f, 0.287f);
        pathBuilder.curveToRelative(1.523f, 0.33f, 3.006f, 0.949f, 3.006f, 2.945f);
        pathBuilder.curveToRelative(0.0f, 2.551f, -2.408f, 3.414f, -4.549f, 3.414f);
        // The last curve ends at (11.959, 17.348). This absolute arc returns to (7.451, 15.127),
        // so close adds no further edge.
        pathBuilder.arcTo(5.472f, 5.472f, 0.0f, false, true, 7.451f, 15.127f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

/*
 * Builds the crosshair location glyph once and serves it from the static cachedIcon field
 * afterwards. Six stroked paths share one builder: an outer circle, an inner circle, and four
 * straight pieces from CirclePaths.addLine and CheckNodes.addLine, whose arguments mirror each
 * other about 12. Each path has a transparent fill, an opaque black stroke and width 1.5.
 */
package app.icons5;

import drawing.CheckNodes;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import L3.CirclePaths;

import java.util.ArrayList;

/**
 * Crosshair location icon, built on first use and cached.
 */
public final class LocationIcon {
    public static ImageVector cachedIcon;

    public static final ImageVector getCachedIcon() {
        ImageVector current = cachedIcon;
        if (current != null) return current;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Location", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor2 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor3 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes = new ArrayList<>(32);
        // Four cubic curves approximate a circle centred on (12, 12). The start (18.0496, 5.9503)
        // lies about 6.05 from the centre on each axis, which gives a radius near 8.55. The last
        // curve ends where the first began.
        pathNodes.add(new PathNode.MoveTo(18.0496f, 5.9503f));
        pathNodes.add(new PathNode.CurveTo(21.3908f, 9.2915f, 21.3908f, 14.7085f, 18.0496f, 18.0497f));
        pathNodes.add(new PathNode.CurveTo(14.7085f, 21.3908f, 9.2914f, 21.3908f, 5.9503f, 18.0497f));
        pathNodes.add(new PathNode.CurveTo(2.6091f, 14.7085f, 2.6091f, 9.2915f, 5.9503f, 5.9503f));
        pathNodes.add(new PathNode.CurveTo(9.2914f, 2.6091f, 14.7085f, 2.6091f, 18.0496f, 5.9503f));
        VectorBuilders.addPath(builder, pathNodes, 0, solidColor2, solidColor3, 1.5f, 1, 1, 4.0f);
        SolidColor solidColor4 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor5 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes2 = new ArrayList<>(32);
        // This is the same four-curve circle at a smaller size. (13.7285, 10.2715) is 1.7285 from
        // (12, 12) on each axis, which gives a radius near 2.44.
        pathNodes2.add(new PathNode.MoveTo(13.7285f, 10.2715f));
        pathNodes2.add(new PathNode.CurveTo(14.6831f, 11.2261f, 14.6831f, 12.7739f, 13.7285f, 13.7285f));
        pathNodes2.add(new PathNode.CurveTo(12.7739f, 14.6831f, 11.2261f, 14.6831f, 10.2715f, 13.7285f));
        pathNodes2.add(new PathNode.CurveTo(9.3169f, 12.7739f, 9.3169f, 11.2261f, 10.2715f, 10.2715f));
        pathNodes2.add(new PathNode.CurveTo(11.2261f, 9.3169f, 12.7738f, 9.3169f, 13.7285f, 10.2715f));
        VectorBuilders.addPath(builder, pathNodes2, 0, solidColor4, solidColor5, 1.5f, 1, 1, 4.0f);
        SolidColor solidColor6 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor7 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes3 = new ArrayList<>(32);
        // This call and the next pass 23 and 1, paired with 18.1111 and 5.8889. Each pair sums to
        // 24, so the two pieces mirror each other about 12.
        CirclePaths.addLine(12.0f, 23.0f, pathNodes3, 18.1111f);
        VectorBuilders.addPath(builder, pathNodes3, 0, solidColor6, solidColor7, 1.5f, 1, 1, 4.0f);
        SolidColor solidColor8 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor9 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes4 = new ArrayList<>(32);
        CirclePaths.addLine(12.0f, 1.0f, pathNodes4, 5.8889f);
        VectorBuilders.addPath(builder, pathNodes4, 0, solidColor8, solidColor9, 1.5f, 1, 1, 4.0f);
        SolidColor solidColor10 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor11 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes5 = new ArrayList<>(32);
        // CheckNodes gets the same mirrored values, 5.8889 with 1 and then 23 with 18.1111. Here
        // the 12 sits in the second slot instead of the first.
        CheckNodes.addLine(5.8889f, 12.0f, pathNodes5, 1.0f);
        VectorBuilders.addPath(builder, pathNodes5, 0, solidColor10, solidColor11, 1.5f, 1, 1, 4.0f);
        SolidColor solidColor12 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor13 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes6 = new ArrayList<>(32);
        CheckNodes.addLine(23.0f, 12.0f, pathNodes6, 18.1111f);
        VectorBuilders.addPath(builder, pathNodes6, 0, solidColor12, solidColor13, 1.5f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        // Once this is stored, later calls return at the null check instead of rebuilding the six
        // paths.
        cachedIcon = build;
        return build;
    }
}

/*
 * Builds the map pin once and returns the instance cached in the static cachedIcon field on later
 * calls. It has two closed paths, each with a transparent fill and an opaque black stroke at width
 * 1.5: a small circle and the teardrop outline around it.
 */
package app.icons5;

import drawing.PathBuilderFactory;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

/**
 * Map pin icon, built on first use and cached.
 */
public final class PinIcon {
    public static ImageVector cachedIcon;

    public static final ImageVector getCachedIcon() {
        ImageVector current = cachedIcon;
        if (current != null) return current;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Pin", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor2 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor3 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        PathBuilder path = PathBuilderFactory.create(12.0f, 13.0f, 13.0f);
        // Four curves trace a circle of radius 3 around (12, 10). The ratio 1.657 / 3 ≈ 0.5523 is
        // the usual cubic control distance for a quarter circle. Each verticalLineTo repeats the
        // current y, which adds a zero-length segment.
        path.curveTo(10.343f, 13.0f, 9.0f, 11.657f, 9.0f, 10.0f);
        path.verticalLineTo(10.0f);
        path.curveTo(9.0f, 8.343f, 10.343f, 7.0f, 12.0f, 7.0f);
        path.verticalLineTo(7.0f);
        path.curveTo(13.657f, 7.0f, 15.0f, 8.343f, 15.0f, 10.0f);
        path.verticalLineTo(10.0f);
        path.curveTo(15.0f, 11.657f, 13.657f, 13.0f, 12.0f, 13.0f);
        path.close();
        VectorBuilders.addPath(builder, path.getNodes(), 1, solidColor2, solidColor3, 1.5f, 1, 1, 4.0f);
        SolidColor solidColor4 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor5 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes = new ArrayList<>(32);
        // The teardrop starts from the bottom point (12, 21). The two middle curves form the upper
        // half of a circle of radius 7 around (12, 10), since 3.866 / 7 ≈ 0.5523. The outer curves
        // taper back to the point.
        pathNodes.add(new PathNode.MoveTo(12.0f, 21.0f));
        pathNodes.add(new PathNode.CurveTo(12.0f, 21.0f, 5.0f, 15.25f, 5.0f, 10.0f));
        pathNodes.add(new PathNode.CurveTo(5.0f, 6.134f, 8.134f, 3.0f, 12.0f, 3.0f));
        pathNodes.add(new PathNode.CurveTo(15.866f, 3.0f, 19.0f, 6.134f, 19.0f, 10.0f));
        pathNodes.add(new PathNode.CurveTo(19.0f, 15.25f, 12.0f, 21.0f, 12.0f, 21.0f));
        pathNodes.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, pathNodes, 1, solidColor4, solidColor5, 1.5f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

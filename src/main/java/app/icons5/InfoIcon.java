/*
 * Builds the info glyph as an ImageVector on the first getCachedIcon call and keeps it in the
 * static cachedIcon field for later calls. Five paths go into one builder: a rounded-square
 * outline, an L-shaped stroke, the nodes from CheckNodes.addLine, and a small dot split across the
 * last two paths. Each is stroked opaque black at width 1.5.
 */
package app.icons5;

import drawing.CheckNodes;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import E5.PathFactory;

import java.util.ArrayList;

/**
 * Info icon, built on first use and cached.
 */
public final class InfoIcon {
    public static ImageVector cachedIcon;

    public static final ImageVector getCachedIcon() {
        ImageVector current = cachedIcon;
        if (current != null) {
            return current;
        }
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Info", 24.0f, 24.0f, 24.0f, 24.0f);
        // 16777215 is 0x00FFFFFF, which is white with zero alpha, so this outline's fill is
        // invisible even though it is not Color(0).
        SolidColor solidColor = VectorBuilders.solid(ColorKt.Color(16777215));
        SolidColor solidColor2 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        // (float) 1.5d is exactly 1.5f, and this one value is passed as the stroke width of all
        // five paths.
        float f = (float) 1.5d;
        PathBuilder it = PathFactory.create(8.0003f, 3.0f, 16.0003f, 3.0f);
        // Each arc moves 5 in both x and y, which equals its radius of 5. The four arcs are
        // therefore quarter-circle corners linking straight edges at 3 and 21 on both axes.
        it.arcTo(5.0f, 5.0f, 0.0f, false, true, 21.0003f, 8.0f);
        it.lineTo(21.0003f, 16.0f);
        it.arcTo(5.0f, 5.0f, 0.0f, false, true, 16.0003f, 21.0f);
        it.lineTo(8.0003f, 21.0f);
        it.arcTo(5.0f, 5.0f, 0.0f, false, true, 3.0003f, 16.0f);
        it.lineTo(3.0003f, 8.0f);
        it.arcTo(5.0f, 5.0f, 0.0f, false, true, 8.0003f, 3.0f);
        it.close();
        VectorBuilders.addPath(builder, it.getNodes(), 0, solidColor, solidColor2, f, 1, 1, 4.0f);
        SolidColor solidColor3 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor4 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes = new ArrayList<>(32);
        // The stroke runs right from x 11.0087 to 12.1587, then straight down to y 15.5004, which
        // forms an L.
        pathNodes.add(new PathNode.MoveTo(11.0087f, 11.2504f));
        pathNodes.add(new PathNode.HorizontalTo(12.1587f));
        pathNodes.add(new PathNode.VerticalTo(15.5004f));
        VectorBuilders.addPath(builder, pathNodes, 0, solidColor3, solidColor4, f, 1, 1, 4.0f);
        SolidColor solidColor5 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor6 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes2 = new ArrayList<>(32);
        CheckNodes.addLine(11.0001f, 15.5f, pathNodes2, 13.3094f);
        VectorBuilders.addPath(builder, pathNodes2, 0, solidColor5, solidColor6, f, 1, 1, 4.0f);
        SolidColor solidColor7 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor8 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes3 = new ArrayList<>(32);
        // These are three quarter circles of radius 0.25 around (11.8499, 8.2472), going from the
        // right point to the bottom, left and top. The last quarter, back to the right point, is
        // the next path.
        pathNodes3.add(new PathNode.MoveTo(12.0999f, 8.2472f));
        pathNodes3.add(new PathNode.CurveTo(12.0999f, 8.3853f, 11.988f, 8.4972f, 11.8499f, 8.4972f));
        pathNodes3.add(new PathNode.CurveTo(11.7119f, 8.4972f, 11.5999f, 8.3853f, 11.5999f, 8.2472f));
        pathNodes3.add(new PathNode.CurveTo(11.5999f, 8.1092f, 11.7119f, 7.9973f, 11.8499f, 7.9973f));
        VectorBuilders.addPath(builder, pathNodes3, 0, solidColor7, solidColor8, f, 1, 1, 4.0f);
        SolidColor solidColor9 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor10 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        ArrayList<PathNode> pathNodes4 = new ArrayList<>(32);
        // This path closes the dot. A 1.5-wide stroke on a circle of radius 0.25 reaches out to
        // radius 1, so the dot is drawn solid.
        pathNodes4.add(new PathNode.MoveTo(11.8499f, 7.9973f));
        pathNodes4.add(new PathNode.CurveTo(11.988f, 7.9973f, 12.0999f, 8.1092f, 12.0999f, 8.2472f));
        VectorBuilders.addPath(builder, pathNodes4, 0, solidColor9, solidColor10, f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

/*
 * Lazily builds a 20-unit vector from five stroked paths and caches it in the public static field.
 * The first is a closed rounded square with its own fill value; the rest draw an open L-shaped
 * mark, a short stroke under it, and a small loop split across two paths.
 */
package app.icons5;

import drawing.CheckNodes;
import colors.Color2;

import E5.PathFactory;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class Info20Icon {
    public static ImageVector icon;

    public static ImageVector getIcon() {
        if (icon != null) return icon;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Info20", 20f, 20f, 20f, 20f);
        SolidColor fill = VectorBuilders.solid(Color2.ofInt(16777215));
        SolidColor stroke = VectorBuilders.solid(Color2.ofLong(4278190080L));
        PathBuilder path = PathFactory.create(7.5f, 2.4999f, 12.5f, 2.4999f);
        // Each arc has radius 5 and a true sweep flag, turning one corner of the square that spans
        // 2.5 to 17.5 on both axes; this first one goes from (12.5,2.4999) to (17.5,7.4999).
        path.arcTo(5f, 5f, 0.0f, false, true, 17.5f, 7.4999f);
        path.lineTo(17.5f, 12.4999f);
        path.arcTo(5f, 5f, 0.0f, false, true, 12.5f, 17.4999f);
        path.lineTo(7.5f, 17.4999f);
        path.arcTo(5f, 5f, 0.0f, false, true, 2.5f, 12.4999f);
        path.lineTo(2.5f, 7.4999f);
        path.arcTo(5f, 5f, 0.0f, false, true, 7.5f, 2.4999f);
        path.close();
        VectorBuilders.addPath(builder, path.getNodes(), 0, fill, stroke, 1.5f, 1, 1, 4f);
        SolidColor fill2 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke2 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes = new ArrayList<>(32);
        nodes.add(new PathNode.MoveTo(9.1742f, 9.3753f));
        // The mark moves right by 0.9583 from (9.1742,9.3753) and then down to y 12.917.
        nodes.add(new PathNode.HorizontalTo(10.1325f));
        nodes.add(new PathNode.VerticalTo(12.917f));
        VectorBuilders.addPath(builder, nodes, 0, fill2, stroke2, 1.5f, 1, 1, 4f);
        SolidColor fill3 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke3 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes2 = new ArrayList<>(32);
        // The second value, 12.9167, is the y where the previous path's vertical stroke ends.
        CheckNodes.addLine(9.1667f, 12.9167f, nodes2, 11.0911f);
        VectorBuilders.addPath(builder, nodes2, 0, fill3, stroke3, 1.5f, 1, 1, 4f);
        SolidColor fill4 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke4 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes3 = new ArrayList<>(32);
        nodes3.add(new PathNode.MoveTo(10.0833f, 6.8726f));
        // Three quarter-curves go round the centre (9.875,6.8726) at radius about 0.2083, from the
        // right point through the bottom and left to the top; the next path adds the last quarter
        // back to the start, so the loop is split over two stroked paths.
        nodes3.add(new PathNode.CurveTo(10.0833f, 6.9877f, 9.99f, 7.081f, 9.875f, 7.081f));
        nodes3.add(new PathNode.CurveTo(9.7599f, 7.081f, 9.6666f, 6.9877f, 9.6666f, 6.8726f));
        nodes3.add(new PathNode.CurveTo(9.6666f, 6.7576f, 9.7599f, 6.6643f, 9.875f, 6.6643f));
        VectorBuilders.addPath(builder, nodes3, 0, fill4, stroke4, 1.5f, 1, 1, 4f);
        SolidColor fill5 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke5 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes4 = new ArrayList<>(32);
        nodes4.add(new PathNode.MoveTo(9.875f, 6.6643f));
        nodes4.add(new PathNode.CurveTo(9.9901f, 6.6643f, 10.0833f, 6.7576f, 10.0833f, 6.8727f));
        VectorBuilders.addPath(builder, nodes4, 0, fill5, stroke5, 1.5f, 1, 1, 4f);
        icon = builder.build();
        return icon;
    }
}

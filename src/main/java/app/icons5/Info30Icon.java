/*
 * Lazily builds a 30-unit vector from five stroked paths in the same arrangement as the 20-unit
 * info vector, and caches it in the public static field for later calls.
 */
package app.icons5;

import colors.Color2;

import E5.PathFactory;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class Info30Icon {
    public static ImageVector icon;

    public static ImageVector getIcon() {
        if (icon != null) return icon;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Info30", 30f, 30f, 30f, 30f);
        // This fill value differs from every other brush in the method, so only the rounded square
        // gets it.
        SolidColor fill = VectorBuilders.solid(Color2.ofInt(16777215));
        SolidColor stroke = VectorBuilders.solid(Color2.ofLong(4278190080L));
        PathBuilder path = PathFactory.create(8.75f, 3.75f, 21.25f, 3.75f);
        // The square spans 3.75 to 26.25 on both axes, 22.5 wide, while the corner arcs keep the
        // radius 5 of the 20-unit version.
        path.arcTo(5f, 5f, 0.0f, false, true, 26.25f, 8.75f);
        path.lineTo(26.25f, 21.25f);
        path.arcTo(5f, 5f, 0.0f, false, true, 21.25f, 26.25f);
        path.lineTo(8.75f, 26.25f);
        path.arcTo(5f, 5f, 0.0f, false, true, 3.75f, 21.25f);
        path.lineTo(3.75f, 8.75f);
        path.arcTo(5f, 5f, 0.0f, false, true, 8.75f, 3.75f);
        path.close();
        VectorBuilders.addPath(builder, path.getNodes(), 0, fill, stroke, 1.5f, 1, 1, 4f);
        SolidColor fill2 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke2 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes = new ArrayList<>(32);
        nodes.add(new PathNode.MoveTo(13.7613f, 14.063f));
        // The inner marks are the 20-unit ones scaled by 1.5: this horizontal run is 1.4375 long
        // against 0.9583, and the loop radius is 0.3126 against 0.2083.
        nodes.add(new PathNode.HorizontalTo(15.1988f));
        nodes.add(new PathNode.VerticalTo(19.3755f));
        VectorBuilders.addPath(builder, nodes, 0, fill2, stroke2, 1.5f, 1, 1, 4f);
        SolidColor fill3 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke3 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes2 = new ArrayList<>(32);
        // This short stroke is built from explicit nodes, starting at y 19.375 where the vertical
        // stroke above ends (19.3755) and running right by 2.8867.
        nodes2.add(new PathNode.MoveTo(13.75f, 19.375f));
        nodes2.add(new PathNode.HorizontalTo(16.6367f));
        VectorBuilders.addPath(builder, nodes2, 0, fill3, stroke3, 1.5f, 1, 1, 4f);
        SolidColor fill4 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke4 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes3 = new ArrayList<>(32);
        nodes3.add(new PathNode.MoveTo(15.1254f, 10.3093f));
        // Three quarter-curves circle (14.8128,10.3093) from its right point through the bottom
        // and left to the top; the following path completes the loop with the last quarter.
        nodes3.add(new PathNode.CurveTo(15.1254f, 10.482f, 14.9854f, 10.6219f, 14.8128f, 10.6219f));
        nodes3.add(new PathNode.CurveTo(14.6401f, 10.6219f, 14.5001f, 10.482f, 14.5001f, 10.3093f));
        nodes3.add(new PathNode.CurveTo(14.5001f, 10.1367f, 14.6401f, 9.9967f, 14.8128f, 9.9967f));
        VectorBuilders.addPath(builder, nodes3, 0, fill4, stroke4, 1.5f, 1, 1, 4f);
        SolidColor fill5 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke5 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes4 = new ArrayList<>(32);
        nodes4.add(new PathNode.MoveTo(14.8127f, 9.9968f));
        nodes4.add(new PathNode.CurveTo(14.9854f, 9.9968f, 15.1253f, 10.1367f, 15.1253f, 10.3094f));
        VectorBuilders.addPath(builder, nodes4, 0, fill5, stroke5, 1.5f, 1, 1, 4f);
        icon = builder.build();
        return icon;
    }
}

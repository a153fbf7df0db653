/*
 * Lazily builds a 40-unit vector from four stroked paths, each with its own fill and stroke
 * brushes, and caches it in the public static field. Two open paths share one curve shape at
 * different offsets, one closed path forms a rounded frame, and a small loop sits inside that
 * frame.
 */
package app.icons5;

import colors.Color2;
import B1.RoundedPaths;

import V.BoolHashes;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class GalleryIcon {

    public static ImageVector icon;

    public static ImageVector getIcon() {
        if (icon != null) return icon;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Gallery", 40f, 40f, 40f, 40f);
        SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes = new ArrayList<>(32);
        nodes.add(new PathNode.MoveTo(33.8f, 26.15f));
        nodes.add(new PathNode.LineTo(26.9312f, 19.4959f));

        // The curve runs from (26.9312,19.4959) to (24.6688,19.4959) with both controls at y
        // 18.8898, 0.6061 above that line, so it bows upward; the same shape recurs in the third
        // path shifted by (-11.2, +4.65).
        BoolHashes.addCurve(nodes, new PathNode.CurveTo(26.3056f, 18.8898f, 25.2928f, 18.8898f, 24.6688f, 19.4959f), 17.8f, 26.15f);

        VectorBuilders.addPath(builder, nodes, 0, fill, stroke, 1.5f, 1, 1, 4f);
        SolidColor fill2 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke2 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        // The frame spans x 5 to 34 and y 6 to 34; its corners are elliptical, 4.8333 wide and
        // 4.6667 tall, from the offsets 9.8333 and 10.6667 against the edges.
        PathBuilder path = RoundedPaths.start(29.1667f, 34f, 9.8333f);
        path.curveTo(7.1637f, 34f, 5f, 31.9109f, 5f, 29.3333f);
        path.verticalLineTo(10.6667f);
        path.curveTo(5f, 8.0891f, 7.1637f, 6f, 9.8333f, 6f);
        path.horizontalLineTo(29.1667f);
        path.curveTo(31.8363f, 6f, 34f, 8.0891f, 34f, 10.6667f);
        path.verticalLineTo(29.3333f);
        path.curveTo(34f, 31.9109f, 31.8363f, 34f, 29.1667f, 34f);
        path.close();
        VectorBuilders.addPath(builder, path.getNodes(), 1, fill2, stroke2, 1.5f, 1, 1, 4f);
        SolidColor fill3 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke3 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes2 = new ArrayList<>(32);
        nodes2.add(new PathNode.MoveTo(25.8f, 33.9f));
        nodes2.add(new PathNode.LineTo(15.7312f, 24.1459f));

        BoolHashes.addCurve(nodes2, new PathNode.CurveTo(15.1056f, 23.5398f, 14.0928f, 23.5398f, 13.4688f, 24.1459f), 5.7136f, 31.6587f);

        VectorBuilders.addPath(builder, nodes2, 0, fill3, stroke3, 1.5f, 1, 1, 4f);
        SolidColor fill4 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke4 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes3 = new ArrayList<>(32);
        nodes3.add(new PathNode.MoveTo(15.0243f, 14.889f));
        // These four curves start and end at (15.0243,14.889) and circle a point near (14.6,15.3)
        // at a radius of about 0.42, a loop much smaller than the 1.5 stroke width passed below.
        nodes3.add(new PathNode.CurveTo(15.2586f, 15.116f, 15.2586f, 15.484f, 15.0243f, 15.711f));
        nodes3.add(new PathNode.CurveTo(14.7899f, 15.938f, 14.41f, 15.938f, 14.1757f, 15.711f));
        nodes3.add(new PathNode.CurveTo(13.9414f, 15.484f, 13.9414f, 15.116f, 14.1757f, 14.889f));
        nodes3.add(new PathNode.CurveTo(14.41f, 14.662f, 14.7899f, 14.662f, 15.0243f, 14.889f));

        VectorBuilders.addPath(builder, nodes3, 0, fill4, stroke4, 1.5f, 1, 1, 4f);
        icon = builder.build();
        return icon;
    }

}

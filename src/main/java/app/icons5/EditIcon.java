/*
 * Lazily builds a 24-unit vector from two stroked paths, a closed outline and a separate open
 * stroke, and caches it in the public static field for later calls.
 */
package app.icons5;

import colors.Color2;

import E5.PathFactory;
import geometry.ArcPaths;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class EditIcon {
    public static ImageVector icon;

    public static ImageVector getIcon() {
        if (icon != null) return icon;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Edit", 24f, 24f, 24f, 24f);
        SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke = VectorBuilders.solid(Color2.ofLong(4278190080L));
        PathBuilder path = PathFactory.create(5.293f, 15.619f, 15.619f, 5.293f);
        path.curveTo(16.009f, 4.903f, 16.642f, 4.903f, 17.032f, 5.293f);
        path.lineTo(18.708f, 6.969f);
        path.curveTo(19.098f, 7.359f, 19.098f, 7.992f, 18.708f, 8.382f);
        // The outline is a band from the square corner at (5,19) up to rounded ends near (17,5)
        // and (18.7,7); its long edges run at 45 degrees, for instance (18.708,8.382) to
        // (8.381,18.707) moves about 10.33 on each axis.
        path.lineTo(8.381f, 18.707f);
        path.curveTo(8.194f, 18.895f, 7.94f, 19f, 7.675f, 19f);
        path.horizontalLineTo(5f);
        path.verticalLineTo(16.325f);
        path.curveTo(5f, 16.06f, 5.105f, 15.806f, 5.293f, 15.619f);
        path.close();
        VectorBuilders.addPath(builder, path.getNodes(), 1, fill, stroke, 1.5f, 1, 1, 4f);
        SolidColor fill2 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke2 = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes = new ArrayList<>(32);
        // The two points given to ArcPaths.addArc differ by 3.09 on each axis, the same 45-degree
        // direction as the band's short end from (17.032,5.293) to (18.708,6.969).
        ArcPaths.addArc(13.75f, 7.16f, nodes, 16.84f, 10.25f);
        VectorBuilders.addPath(builder, nodes, 0, fill2, stroke2, 1.5f, 1, 1, 4f);
        icon = builder.build();
        return icon;
    }
}

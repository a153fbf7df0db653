/*
 * Creates and caches a 24-unit success mark made of a circle path and a tick path, each added
 * through VectorBuilders.addPath with its own brush pair. Later calls return the stored vector.
 */
package app.icons5;

import drawing.ArrowNodes;
import colors.Color2;

import drawing.PathBuilderFactory;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class SuccessIcon {
    public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector imageVector = icon;
        if (imageVector != null) {
            return imageVector;
        }
        float f = 24.0f;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Success", f, f, 24.0f, 24.0f);
        int colorResId = 0;
        SolidColor brush = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush2 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        // The four curves below pass (3, 12), (12, 3), (21, 12) and end at (12, 21), a circle of
        // radius 9 about (12, 12).
        PathBuilder pathBuilder = PathBuilderFactory.create(12.0f, 21.0f, 21.0f);
        // Control points sit 4.971 from each end, 9 times the usual 0.5523 circle ratio, so 12 −
        // 4.971 = 7.029.
        pathBuilder.curveTo(7.029f, 21.0f, 3.0f, 16.971f, 3.0f, 12.0f);
        pathBuilder.verticalLineTo(12.0f);
        pathBuilder.curveTo(3.0f, 7.029f, 7.029f, 3.0f, 12.0f, 3.0f);
        pathBuilder.verticalLineTo(3.0f);
        pathBuilder.curveTo(16.971f, 3.0f, 21.0f, 7.029f, 21.0f, 12.0f);
        pathBuilder.verticalLineTo(12.0f);
        pathBuilder.curveTo(21.0f, 16.971f, 16.971f, 21.0f, 12.0f, 21.0f);
        pathBuilder.close();
        // This call passes 1 as the third argument where the tick below passes colorResId.
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 1, brush, brush2, 1.5f, 1, 1, 4.0f);
        SolidColor brush3 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush4 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList = new ArrayList(32);
        // The tick is written as raw PathNode entries: move to (16, 10), line to (11, 15), then
        // the helper receives (8, 12).
        arrayList.add(new PathNode.MoveTo(16.0f, 10.0f));
        arrayList.add(new PathNode.LineTo(11.0f, 15.0f));
        ArrowNodes.addLineTo(8.0f, 12.0f, arrayList);
        VectorBuilders.addPath(builder, arrayList, colorResId, brush3, brush4, 1.5f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        icon = build;
        return build;
    }
}

/*
 * Builds and caches a 16-unit profile badge from two paths: a disc spanning the whole viewport and
 * a second path holding a shoulder curve and a head outline. The disc call passes one brush and
 * null where the second call passes two brushes.
 */
package app.icons5;

import colors.Color2;

import B1.PathStarts;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class UserProfile16Icon {
    public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector imageVector = icon;
        if (imageVector != null) {
            return imageVector;
        }
        float f = 16.0f;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.UserProfile16", f, f, 16.0f, 16.0f);
        SolidColor brush = VectorBuilders.solid(Color2.colorFromInt(16777215));
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new PathNode.MoveTo(8.0f, 16.0f));
        // Four cubic curves approximate a circle of radius 8 about (8, 8); the control offset is 8
        // × 0.5523 ≈ 4.4183, so 8 + 4.4183 = 12.4183.
        arrayList.add(new PathNode.CurveTo(12.4183f, 16.0f, 16.0f, 12.4183f, 16.0f, 8.0f));
        arrayList.add(new PathNode.CurveTo(16.0f, 3.5817f, 12.4183f, 0.0f, 8.0f, 0.0f));
        arrayList.add(new PathNode.CurveTo(3.5817f, 0.0f, 0.0f, 3.5817f, 0.0f, 8.0f));
        arrayList.add(new PathNode.CurveTo(0.0f, 12.4183f, 3.5817f, 16.0f, 8.0f, 16.0f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 1, brush, null, 0.0f, 0, 0, 4.0f);
        int colorResId = 0;
        SolidColor brush2 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush3 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        // This point and the next two curves trace the shoulders from (3.3333, 12.5) up to
        // (7.8333, 10.5) and down to (12.3333, 12.5), 4.5 either side of x 7.8333.
        PathBuilder pathBuilder = PathStarts.startAt(3.3333f, 12.5f);
        pathBuilder.curveTo(4.5012f, 11.2613f, 6.0868f, 10.5f, 7.8333f, 10.5f);
        pathBuilder.curveTo(9.5798f, 10.5f, 11.1654f, 11.2613f, 12.3333f, 12.5f);
        // moveTo opens a separate subpath, so the head is not joined to the shoulder line, and
        // close below shuts only this head subpath.
        pathBuilder.moveTo(10.0833f, 6.25f);
        // Head circle: center (7.8333, 6.25), radius 2.25, control offset 2.25 × 0.5523 ≈ 1.2426,
        // giving 7.4926.
        pathBuilder.curveTo(10.0833f, 7.4926f, 9.076f, 8.5f, 7.8333f, 8.5f);
        pathBuilder.curveTo(6.5907f, 8.5f, 5.5833f, 7.4926f, 5.5833f, 6.25f);
        pathBuilder.curveTo(5.5833f, 5.0074f, 6.5907f, 4.0f, 7.8333f, 4.0f);
        pathBuilder.curveTo(9.076f, 4.0f, 10.0833f, 5.0074f, 10.0833f, 6.25f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), colorResId, brush2, brush3, 1.5f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        icon = build;
        return build;
    }
}

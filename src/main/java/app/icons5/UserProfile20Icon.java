/*
 * Renders the profile badge at 20 units and keeps it in a static field after the first call. It
 * adds a disc first, then one path with shoulders and a head, which is the 16-unit figure scaled
 * by 1.25.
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

public final class UserProfile20Icon {
    public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector imageVector = icon;
        if (imageVector != null) {
            return imageVector;
        }
        float f = 20.0f;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.UserProfile20", f, f, 20.0f, 20.0f);
        SolidColor brush = VectorBuilders.solid(Color2.colorFromInt(16777215));
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new PathNode.MoveTo(10.0f, 20.0f));
        // Disc of radius 10 about (10, 10): 15.5228 = 10 + 10 × 0.55228.
        arrayList.add(new PathNode.CurveTo(15.5228f, 20.0f, 20.0f, 15.5228f, 20.0f, 10.0f));
        arrayList.add(new PathNode.CurveTo(20.0f, 4.4771f, 15.5228f, 0.0f, 10.0f, 0.0f));
        arrayList.add(new PathNode.CurveTo(4.4771f, 0.0f, 0.0f, 4.4771f, 0.0f, 10.0f));
        arrayList.add(new PathNode.CurveTo(0.0f, 15.5228f, 4.4771f, 20.0f, 10.0f, 20.0f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 1, brush, null, 0.0f, 0, 0, 4.0f);
        int colorResId = 0;
        SolidColor brush2 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush3 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        // Each figure coordinate is the 16-unit value times 1.25, for example 3.3333 → 4.1667 and
        // 12.5 → 15.625.
        PathBuilder pathBuilder = PathStarts.startAt(4.1667f, 15.625f);
        pathBuilder.curveTo(5.6265f, 14.0766f, 7.6086f, 13.125f, 9.7917f, 13.125f);
        pathBuilder.curveTo(11.9748f, 13.125f, 13.9568f, 14.0766f, 15.4167f, 15.625f);
        // Starting a new subpath here keeps the head outline apart from the shoulder curve.
        pathBuilder.moveTo(12.6042f, 7.8125f);
        // Head center (9.7917, 7.8125) and radius 2.8125 are 7.8333, 6.25 and 2.25 from the
        // 16-unit badge multiplied by 1.25.
        pathBuilder.curveTo(12.6042f, 9.3658f, 11.345f, 10.625f, 9.7917f, 10.625f);
        pathBuilder.curveTo(8.2384f, 10.625f, 6.9792f, 9.3658f, 6.9792f, 7.8125f);
        pathBuilder.curveTo(6.9792f, 6.2592f, 8.2384f, 5.0f, 9.7917f, 5.0f);
        pathBuilder.curveTo(11.345f, 5.0f, 12.6042f, 6.2592f, 12.6042f, 7.8125f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), colorResId, brush2, brush3, 1.5f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        icon = build;
        return build;
    }
}

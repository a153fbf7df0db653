/*
 * Supplies the 24-unit profile badge, built lazily and cached in icon. A disc path is added before
 * a path holding shoulders and head, and that figure is the 16-unit one scaled by 1.5. The builder
 * name is "Ui.UserProfile", with no size suffix unlike the 16 and 20 versions.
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

public final class UserProfile24Icon {
    public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector imageVector = icon;
        if (imageVector != null) {
            return imageVector;
        }
        float f = 24.0f;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.UserProfile", f, f, 24.0f, 24.0f);
        SolidColor brush = VectorBuilders.solid(Color2.colorFromInt(16777215));
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new PathNode.MoveTo(12.0f, 24.0f));
        // Radius-12 disc about (12, 12): control offset 12 × 0.5523 ≈ 6.6274, hence 18.6274 and
        // 5.3726.
        arrayList.add(new PathNode.CurveTo(18.6274f, 24.0f, 24.0f, 18.6274f, 24.0f, 12.0f));
        arrayList.add(new PathNode.CurveTo(24.0f, 5.3726f, 18.6274f, 0.0f, 12.0f, 0.0f));
        arrayList.add(new PathNode.CurveTo(5.3726f, 0.0f, 0.0f, 5.3726f, 0.0f, 12.0f));
        arrayList.add(new PathNode.CurveTo(0.0f, 18.6274f, 5.3726f, 24.0f, 12.0f, 24.0f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 1, brush, null, 0.0f, 0, 0, 4.0f);
        int colorResId = 0;
        SolidColor brush2 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush3 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        // Worked scale: 3.3333 × 1.5 = 5 and 12.5 × 1.5 = 18.75 for the shoulder start, and the
        // shoulder peak at x 11.75 is 7.8333 × 1.5.
        PathBuilder pathBuilder = PathStarts.startAt(5.0f, 18.75f);
        pathBuilder.curveTo(6.7518f, 16.8919f, 9.1303f, 15.75f, 11.75f, 15.75f);
        pathBuilder.curveTo(14.3697f, 15.75f, 16.7482f, 16.8919f, 18.5f, 18.75f);
        // Head subpath: center (11.75, 9.375), radius 15.125 − 11.75 = 3.375, control offset 3.375
        // × 0.5523 ≈ 1.864, so 9.375 + 1.864 = 11.239.
        pathBuilder.moveTo(15.125f, 9.375f);
        pathBuilder.curveTo(15.125f, 11.239f, 13.614f, 12.75f, 11.75f, 12.75f);
        pathBuilder.curveTo(9.886f, 12.75f, 8.375f, 11.239f, 8.375f, 9.375f);
        pathBuilder.curveTo(8.375f, 7.511f, 9.886f, 6.0f, 11.75f, 6.0f);
        pathBuilder.curveTo(13.614f, 6.0f, 15.125f, 7.511f, 15.125f, 9.375f);
        pathBuilder.close();
        // The disc call passes 1 as the third argument, and this call passes colorResId, which is
        // 0.
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), colorResId, brush2, brush3, 1.5f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        icon = build;
        return build;
    }
}

/*
 * Lazily builds and caches the Large.Privacy icon from three paths on one builder. Two node lists
 * are filled by CheckNodes.addArc, and a closed outline is drawn with PathBuilder. The ImageVector
 * is built on the first getIcon call and returned from cachedIcon after that.
 */
package app.icons3;

import drawing.CheckNodes;
import colors.Color2;

import paths.PathBuilderKt;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PrivacyIcon {
    public static ImageVector cachedIcon;
    public static final ImageVector getIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("Large.Privacy", 65.0f, 65.0f, 65.0f, 65.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOfArgb(0));
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        ArrayList arrayList = new ArrayList(32);
        // Both addArc calls pass 23.0209 and 41.9793 and differ only in 25.7292 versus 36.5623.
        // Each writes into its own list, so each becomes a separate path.
        CheckNodes.addArc(23.0209f, 25.7292f, arrayList, 41.9793f);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, solidColor2, 4.0f, 1, 1, 4.0f);
        SolidColor solidColor3 = VectorBuilders.solid(Color2.colorOfArgb(0));
        SolidColor solidColor4 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        ArrayList arrayList2 = new ArrayList(32);
        CheckNodes.addArc(23.0209f, 36.5623f, arrayList2, 41.9793f);
        VectorBuilders.addPath(builder, arrayList2, 0, solidColor3, solidColor4, 4.0f, 1, 1, 4.0f);
        SolidColor solidColor5 = VectorBuilders.solid(Color2.colorOfArgb(0));
        SolidColor solidColor6 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        // Outline symmetric about x 32.5, since (10.8334 + 54.1668) / 2 ≈ 32.5. It runs down the
        // right side to a rounded bottom near y 56.94 and up the left side to y 19.5378. Straight
        // edges then meet a curved top dipping to y 7.7891 before it returns down the right side
        // to the start.
        PathBuilder pathBuilder = PathBuilderKt.startPath(54.1668f, 30.447f);
        pathBuilder.curveTo(54.1668f, 42.277f, 45.6166f, 53.3649f, 33.9084f, 56.6799f);
        pathBuilder.curveTo(32.993f, 56.9399f, 32.0072f, 56.9399f, 31.0918f, 56.6799f);
        pathBuilder.curveTo(19.3836f, 53.3676f, 10.8334f, 42.277f, 10.8334f, 30.447f);
        pathBuilder.verticalLineTo(19.5378f);
        pathBuilder.curveTo(10.8334f, 17.3387f, 12.1632f, 15.3562f, 14.1999f, 14.5247f);
        pathBuilder.lineTo(27.3732f, 9.1351f);
        pathBuilder.curveTo(30.6611f, 7.7891f, 34.3445f, 7.7891f, 37.6297f, 9.1351f);
        pathBuilder.lineTo(50.803f, 14.5247f);
        pathBuilder.curveTo(52.837f, 15.3562f, 54.1668f, 17.3387f, 54.1668f, 19.5378f);
        pathBuilder.verticalLineTo(30.447f);
        pathBuilder.close();
        // This is the only addPath call in these files whose third argument is 1 rather than 0.
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 1, solidColor5, solidColor6, 4.0f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

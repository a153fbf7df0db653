/*
 * Draws a 40-unit camera icon and caches it in a static field after the first build. Two stroked
 * paths are added in order: a round lens outline, then the body outline with its raised top. The
 * body is therefore painted over the lens where they overlap.
 */
package app.icons5;

import colors.Color2;

import java.util.ArrayList;

import drawing.PathBuilderFactory;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class CameraIcon {

    /**
     * Null until the first build. It is public and non-final, so getIcon returns whatever non-null
     * value is stored here.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and keeps it for later calls.
    public static final ImageVector getIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Camera", 40.0f, 40.0f, 40.0f, 40.0f);
        SolidColor lensFill = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor lensStroke = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList = new ArrayList(32);
        // Four curves through the corners (24.7987,16.9584), (24.7987,26.0622), (15.4012,26.0622)
        // and (15.4012,16.9584) form a ring about (20.1,21.51) with a radius near 6.5. The last
        // curve ends at the start, though no close node is added.
        arrayList.add(new PathNode.MoveTo(24.7987f, 16.9584f));
        arrayList.add(new PathNode.CurveTo(27.3937f, 19.4724f, 27.3937f, 23.5483f, 24.7987f, 26.0622f));
        arrayList.add(new PathNode.CurveTo(22.2036f, 28.5761f, 17.9963f, 28.5761f, 15.4012f, 26.0622f));
        arrayList.add(new PathNode.CurveTo(12.8062f, 23.5483f, 12.8062f, 19.4724f, 15.4012f, 16.9584f));
        arrayList.add(new PathNode.CurveTo(17.9963f, 14.4445f, 22.2036f, 14.4445f, 24.7987f, 16.9584f));
        // Passes 0 where the body passes 1; both paths use 1.5f.
        VectorBuilders.addPath(builder, arrayList, 0, lensFill, lensStroke, 1.5f, 1, 1, 4.0f);
        SolidColor bodyFill = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor bodyStroke = VectorBuilders.solid(Color2.fromLong(4278190080L));
        PathBuilder pathBuilder = PathBuilderFactory.moveThenVertical(35.0f, 15.0729f, 29.6042f);
        // The body spans x 5 to 35 and y 7 to 32.8333 with rounded corners. From
        // (11.6667,11.8438), slanted edges rise to a raised top at y 7 between x 15.5433 and
        // 24.3833, then drop back down at (28.3333,11.8438).
        pathBuilder.curveTo(35.0f, 31.3883f, 33.5083f, 32.8333f, 31.6667f, 32.8333f);
        pathBuilder.horizontalLineTo(8.3333f);
        pathBuilder.curveTo(6.4917f, 32.8333f, 5.0f, 31.3883f, 5.0f, 29.6042f);
        pathBuilder.verticalLineTo(15.0729f);
        pathBuilder.curveTo(5.0f, 13.2888f, 6.4917f, 11.8438f, 8.3333f, 11.8438f);
        pathBuilder.horizontalLineTo(11.6667f);
        pathBuilder.lineTo(14.1033f, 7.8008f);
        pathBuilder.curveTo(14.4017f, 7.3052f, 14.95f, 7.0f, 15.5433f, 7.0f);
        pathBuilder.horizontalLineTo(24.3833f);
        pathBuilder.curveTo(24.9683f, 7.0f, 25.51f, 7.2971f, 25.8117f, 7.7815f);
        pathBuilder.lineTo(28.3333f, 11.8438f);
        pathBuilder.horizontalLineTo(31.6667f);
        pathBuilder.curveTo(33.5083f, 11.8438f, 35.0f, 13.2888f, 35.0f, 15.0729f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 1, bodyFill, bodyStroke, 1.5f, 1, 1, 4.0f);
        ImageVector icon = builder.build();
        cachedIcon = icon;
        return icon;
    }
}

/*
 * Lazily builds a 20-unit vector from one filled path of two subpaths, a round outline and an
 * X-shaped outline inside it, and caches the result in the public static field; later calls return
 * the cached instance until that field is reset to null.
 */
package app.icons5;

import colors.Color2;

import B1.PathStarts;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ClearIcon {
    public static ImageVector icon;

    public static ImageVector getIcon() {
        if (icon != null) return icon;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Clear", 20f, 20f, 20f, 20f);
        SolidColor fill = VectorBuilders.solid(Color2.ofLong(4278190080L));
        PathBuilder path = PathStarts.start(10f, 0f);
        // The four curves pass through (0,10), (10,20) and (20,10) and return to (10,0), the point
        // given to PathStarts.start, tracing a round shape of radius 10 about (10,10); each
        // control point sits 4.4861 along the tangent from its end point.
        path.curveTo(4.4861f, 0f, 0f, 4.4861f, 0f, 10f);
        path.curveTo(0f, 15.5139f, 4.4861f, 20f, 10f, 20f);
        path.curveTo(15.5139f, 20f, 20f, 15.5139f, 20f, 10f);
        path.curveTo(20f, 4.4861f, 15.5139f, 0f, 10f, 0f);
        path.close();
        // The second subpath traces an X around (10,10): its inner corners (10,11.088),
        // (8.912,10), (10,8.912) and (11.088,10) each lie 1.088 from the centre, and each arm ends
        // in a run of curves that rounds its tip, such as the lower-right tip near (13.08,13.08).
        path.moveTo(13.6207f, 12.5332f);
        path.curveTo(13.6951f, 12.6039f, 13.7546f, 12.6888f, 13.7957f, 12.7829f);
        path.curveTo(13.8368f, 12.877f, 13.8587f, 12.9783f, 13.86f, 13.081f);
        path.curveTo(13.8613f, 13.1837f, 13.8421f, 13.2856f, 13.8034f, 13.3807f);
        path.curveTo(13.7647f, 13.4758f, 13.7074f, 13.5622f, 13.6348f, 13.6348f);
        path.curveTo(13.5622f, 13.7074f, 13.4758f, 13.7647f, 13.3807f, 13.8034f);
        path.curveTo(13.2856f, 13.8421f, 13.1837f, 13.8613f, 13.081f, 13.86f);
        path.curveTo(12.9783f, 13.8587f, 12.877f, 13.8368f, 12.7829f, 13.7957f);
        path.curveTo(12.6888f, 13.7546f, 12.6039f, 13.6951f, 12.5332f, 13.6207f);
        path.lineTo(10f, 11.088f);
        path.lineTo(7.4668f, 13.6207f);
        path.curveTo(7.3214f, 13.7588f, 7.1277f, 13.8347f, 6.9272f, 13.8322f);
        path.curveTo(6.7266f, 13.8296f, 6.5349f, 13.7488f, 6.3931f, 13.6069f);
        path.curveTo(6.2512f, 13.4651f, 6.1704f, 13.2734f, 6.1678f, 13.0728f);
        path.curveTo(6.1653f, 12.8723f, 6.2412f, 12.6786f, 6.3793f, 12.5332f);
        path.lineTo(8.912f, 10f);
        path.lineTo(6.3793f, 7.4668f);
        path.curveTo(6.2412f, 7.3214f, 6.1653f, 7.1277f, 6.1678f, 6.9272f);
        path.curveTo(6.1704f, 6.7266f, 6.2512f, 6.5349f, 6.3931f, 6.3931f);
        path.curveTo(6.5349f, 6.2512f, 6.7266f, 6.1704f, 6.9272f, 6.1678f);
        path.curveTo(7.1277f, 6.1653f, 7.3214f, 6.2412f, 7.4668f, 6.3793f);
        path.lineTo(10f, 8.912f);
        path.lineTo(12.5332f, 6.3793f);
        path.curveTo(12.6786f, 6.2412f, 12.8723f, 6.1653f, 13.0728f, 6.1678f);
        path.curveTo(13.2734f, 6.1704f, 13.4651f, 6.2512f, 13.6069f, 6.3931f);
        path.curveTo(13.7488f, 6.5349f, 13.8296f, 6.7266f, 13.8322f, 6.9272f);
        path.curveTo(13.8347f, 7.1277f, 13.7588f, 7.3214f, 13.6207f, 7.4668f);
        path.lineTo(11.088f, 10f);
        path.lineTo(13.6207f, 12.5332f);
        path.close();
        // Unlike the stroked icons, this passes a null stroke and a width of 0, and the fill takes
        // the colour value the other icons use for strokes.
        VectorBuilders.addPath(builder, path.getNodes(), 0, fill, null, 0f, 0, 0, 4f);
        icon = builder.build();
        return icon;
    }
}

/*
 * Draws a 32-unit cash icon and caches it after the first build. Four stroked paths are added in
 * order: two short vertical stems, an open S curve between them, and finally a bill outline with
 * wavy long edges. The bill is painted over everything drawn before it.
 */
package app.icons5;

import colors.Color2;

import paths.PathBuilderKt;

import drawing.PathBuilderFactory;

import java.util.ArrayList;

import L3.CirclePaths;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CashIcon {

    /**
     * Null until the first build; getIcon returns any non-null value held here.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and keeps it for later calls.
    public static final ImageVector getIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Cash", 32.0f, 32.0f, 32.0f, 32.0f);
        SolidColor topFill = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor topStroke = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList = new ArrayList(32);
        // Top stem at x 16.0013 from y 12.5 to 11.3333. The value 12.5 sits at the S curve's top,
        // which is at y 12.4987.
        CirclePaths.addVerticalLine(16.0013f, 12.5f, arrayList, 11.3333f);
        VectorBuilders.addPath(builder, arrayList, 0, topFill, topStroke, 1.5f, 1, 1, 4.0f);
        SolidColor bottomFill = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor bottomStroke = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList2 = new ArrayList(32);
        // The bottom stem mirrors the top one. It runs from y 19.5, next to the S curve's bottom
        // at 19.504, to 20.6667, the same 1.1667 length.
        CirclePaths.addVerticalLine(16.0013f, 19.5f, arrayList2, 20.6667f);
        VectorBuilders.addPath(builder, arrayList2, 0, bottomFill, bottomStroke, 1.5f, 1, 1, 4.0f);
        SolidColor signFill = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor signStroke = VectorBuilders.solid(Color2.fromLong(4278190080L));
        // The S starts at (13.9773,18.6667) and passes the bottom at y 19.504. It bulges right to
        // x 18.3347, crosses diagonally to (14.908,15.7267), bulges left to x 13.668, passes the
        // top at y 12.4987 and ends at (18.024,13.332). With no close, it stays open.
        PathBuilder pathBuilder = PathBuilderKt.startAt(13.9773f, 18.6667f);
        pathBuilder.curveTo(14.28f, 19.1613f, 14.796f, 19.504f, 15.4187f, 19.504f);
        // Two horizontal segments in a row form one straight run. The first stops at x 16.0027,
        // within 0.0014 of the stems' x.
        pathBuilder.horizontalLineTo(16.0027f);
        pathBuilder.horizontalLineTo(16.6973f);
        pathBuilder.curveTo(17.6027f, 19.504f, 18.3347f, 18.7707f, 18.3347f, 17.8667f);
        pathBuilder.curveTo(18.3347f, 17.1147f, 17.8227f, 16.46f, 17.0947f, 16.276f);
        pathBuilder.lineTo(14.908f, 15.7267f);
        pathBuilder.curveTo(14.1813f, 15.544f, 13.668f, 14.888f, 13.668f, 14.136f);
        pathBuilder.curveTo(13.668f, 13.2307f, 14.4013f, 12.4987f, 15.3053f, 12.4987f);
        pathBuilder.horizontalLineTo(16.0f);
        pathBuilder.horizontalLineTo(16.584f);
        pathBuilder.curveTo(17.2067f, 12.4987f, 17.7213f, 12.8387f, 18.024f, 13.332f);
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, signFill, signStroke, 1.5f, 1, 1, 4.0f);
        SolidColor billFill = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor billStroke = VectorBuilders.solid(Color2.fromLong(4278190080L));
        // The bill spans x 4 to 28 and roughly y 7 to 25. Its long edges are curves through points
        // such as (16.316,24.524) and (15.684,7.5107), so they wave instead of running straight.
        PathBuilder pathBuilder2 = PathBuilderFactory.moveThenVertical(26.4053f, 24.284f, 24.284f);
        pathBuilder2.curveTo(23.0653f, 23.616f, 19.62f, 23.6987f, 16.316f, 24.524f);
        pathBuilder2.lineTo(16.0f, 24.604f);
        pathBuilder2.curveTo(12.488f, 25.4813f, 8.8253f, 25.5693f, 5.276f, 24.8587f);
        pathBuilder2.lineTo(5.072f, 24.8173f);
        pathBuilder2.curveTo(4.448f, 24.6933f, 4.0f, 24.1453f, 4.0f, 23.5107f);
        pathBuilder2.verticalLineTo(9.0587f);
        pathBuilder2.curveTo(4.0f, 8.2173f, 4.7693f, 7.5867f, 5.5947f, 7.7507f);
        pathBuilder2.verticalLineTo(7.7507f);
        pathBuilder2.curveTo(8.9347f, 8.4187f, 12.38f, 8.336f, 15.684f, 7.5107f);
        pathBuilder2.lineTo(16.3147f, 7.3533f);
        pathBuilder2.curveTo(19.6187f, 6.528f, 23.0653f, 6.4453f, 26.404f, 7.1133f);
        pathBuilder2.lineTo(26.9267f, 7.2173f);
        pathBuilder2.curveTo(27.552f, 7.3427f, 28.0f, 7.8893f, 28.0f, 8.5253f);
        pathBuilder2.verticalLineTo(22.9773f);
        pathBuilder2.curveTo(28.0f, 23.8187f, 27.2307f, 24.4493f, 26.4053f, 24.284f);
        pathBuilder2.verticalLineTo(24.284f);
        pathBuilder2.close();
        // Passes 1 where the stems and the S pass 0; all four paths use 1.5f.
        VectorBuilders.addPath(builder, pathBuilder2.getNodes(), 1, billFill, billStroke, 1.5f, 1, 1, 4.0f);
        ImageVector icon = builder.build();
        cachedIcon = icon;
        return icon;
    }
}

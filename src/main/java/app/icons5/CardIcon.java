/*
 * Draws a 32-unit card icon and caches it after the first build. Four stroked paths are added in
 * order: the card outline, a small rounded square, then a horizontal and a vertical stroke whose
 * arguments line up with that square's middle.
 */
package app.icons5;

import drawing.CheckNodes;
import colors.Color2;

import B1.PathStarts;

import java.util.ArrayList;

import L3.CirclePaths;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CardIcon {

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
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Card", 32.0f, 32.0f, 32.0f, 32.0f);
        SolidColor cardFill = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor cardStroke = VectorBuilders.solid(Color2.fromLong(4278190080L));
        // Outer outline from x 4 to 28 and y 6.6667 to 25.3333, with corner radius 4. Control
        // points sit 2.2093 from each corner's ends, about 0.552 of the radius, which is the usual
        // cubic approximation of a quarter circle.
        PathBuilder pathBuilder = PathStarts.moveThenHorizontal(24.0f, 25.3333f, 8.0f);
        pathBuilder.curveTo(5.7907f, 25.3333f, 4.0f, 23.5427f, 4.0f, 21.3333f);
        pathBuilder.verticalLineTo(10.6667f);
        pathBuilder.curveTo(4.0f, 8.4573f, 5.7907f, 6.6667f, 8.0f, 6.6667f);
        pathBuilder.horizontalLineTo(24.0f);
        pathBuilder.curveTo(26.2093f, 6.6667f, 28.0f, 8.4573f, 28.0f, 10.6667f);
        pathBuilder.verticalLineTo(21.3333f);
        pathBuilder.curveTo(28.0f, 23.5427f, 26.2093f, 25.3333f, 24.0f, 25.3333f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 1, cardFill, cardStroke, 1.5f, 1, 1, 4.0f);
        SolidColor chipFill = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor chipStroke = VectorBuilders.solid(Color2.fromLong(4278190080L));
        // Inner square from x 8 to 16 and y 10.6667 to 18.6667, 8 units each way, with corner
        // radius 1.1427.
        PathBuilder pathBuilder2 = PathStarts.moveThenHorizontal(14.8573f, 18.6667f, 9.1427f);
        pathBuilder2.curveTo(8.512f, 18.6667f, 8.0f, 18.1547f, 8.0f, 17.524f);
        pathBuilder2.verticalLineTo(11.8093f);
        pathBuilder2.curveTo(8.0f, 11.1787f, 8.512f, 10.6667f, 9.1427f, 10.6667f);
        pathBuilder2.horizontalLineTo(14.8573f);
        pathBuilder2.curveTo(15.488f, 10.6667f, 16.0f, 11.1787f, 16.0f, 11.8093f);
        pathBuilder2.verticalLineTo(17.524f);
        pathBuilder2.curveTo(16.0f, 18.1547f, 15.488f, 18.6667f, 14.8573f, 18.6667f);
        pathBuilder2.close();
        // The two outlines pass 1 and the two straight strokes pass 0 in the third argument; all
        // four paths use 1.5f.
        VectorBuilders.addPath(builder, pathBuilder2.getNodes(), 1, chipFill, chipStroke, 1.5f, 1, 1, 4.0f);
        SolidColor lineFill = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor lineStroke = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList = new ArrayList(32);
        // 8 and 16 match the square's side edges, and 14.6667 is its middle height,
        // (10.6667+18.6667)/2.
        CheckNodes.addHorizontalLine(8.0f, 14.6667f, arrayList, 16.0f);
        VectorBuilders.addPath(builder, arrayList, 0, lineFill, lineStroke, 1.5f, 1, 1, 4.0f);
        SolidColor lineFill2 = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor lineStroke2 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList2 = new ArrayList(32);
        // 12 is the square's middle width, (8+16)/2. 14.6667 and 10.6667 are its middle height and
        // top edge.
        CirclePaths.addVerticalLine(12.0f, 14.6667f, arrayList2, 10.6667f);
        VectorBuilders.addPath(builder, arrayList2, 0, lineFill2, lineStroke2, 1.5f, 1, 1, 4.0f);
        ImageVector icon = builder.build();
        cachedIcon = icon;
        return icon;
    }
}

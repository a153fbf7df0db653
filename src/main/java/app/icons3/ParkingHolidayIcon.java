/*
 * Lazily builds and caches the Large.ParkingHoliday icon from two paths. Each path is added with a
 * colorOfArgb(0) brush, a colorOf brush and the arguments 4.0f, 1, 1, 4.0f. getIcon returns
 * cachedIcon when it is set; otherwise it builds the ImageVector, stores it and returns it.
 */
package app.icons3;

import colors.Color2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class ParkingHolidayIcon {
    public static ImageVector cachedIcon;
    public static final ImageVector getIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("Large.ParkingHoliday", 65.0f, 65.0f, 65.0f, 65.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOfArgb(0));
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        ArrayList arrayList = new ArrayList(32);
        // Four cubic curves run from the bottom point (32.5, 59.5833) through (59.5833, 32.5),
        // (32.5, 5.4166) and (5.4167, 32.5) back to the start. Together they make a closed ring
        // centred at (32.5, 32.5) with radius 27.0833.
        arrayList.add(new PathNode.MoveTo(32.5f, 59.5833f));
        arrayList.add(new PathNode.CurveTo(47.4577f, 59.5833f, 59.5833f, 47.4577f, 59.5833f, 32.5f));
        arrayList.add(new PathNode.CurveTo(59.5833f, 17.5422f, 47.4577f, 5.4166f, 32.5f, 5.4166f));
        arrayList.add(new PathNode.CurveTo(17.5423f, 5.4166f, 5.4167f, 17.5422f, 5.4167f, 32.5f));
        arrayList.add(new PathNode.CurveTo(5.4167f, 47.4577f, 17.5423f, 59.5833f, 32.5f, 59.5833f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, solidColor2, 4.0f, 1, 1, 4.0f);
        SolidColor solidColor3 = VectorBuilders.solid(Color2.colorOfArgb(0));
        SolidColor solidColor4 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        ArrayList arrayList2 = new ArrayList(32);
        // A stem rises from y 43.4375 to 21.5625 at x 28.0872, runs right to x 34.583, and bulges
        // out to x 40.833 before returning to y 34.0625. It then goes back left to the stem. There
        // is no Close node, so the outline ends open at the stem.
        arrayList2.add(new PathNode.MoveTo(28.0872f, 43.4375f));
        arrayList2.add(new PathNode.VerticalTo(21.5625f));
        arrayList2.add(new PathNode.HorizontalTo(34.583f));
        arrayList2.add(new PathNode.CurveTo(38.0348f, 21.5625f, 40.833f, 24.3607f, 40.833f, 27.8125f));
        arrayList2.add(new PathNode.CurveTo(40.833f, 31.2642f, 38.0348f, 34.0625f, 34.583f, 34.0625f));
        arrayList2.add(new PathNode.HorizontalTo(28.0872f));
        VectorBuilders.addPath(builder, arrayList2, 0, solidColor3, solidColor4, 4.0f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        // Later calls skip all the path work once this is non-null.
        cachedIcon = build;
        return build;
    }
}

/*
 * Produces the 40-unit spinner, built on the first call and cached in a static field. Its twelve
 * spokes follow the same steps as the 24-unit version: a fresh brush pair and node list per spoke,
 * a geometry helper given that list, then VectorBuilders.addPath. Each coordinate is the 24-unit
 * one plus 8 on both axes, so the spokes keep their lengths and are centered at (20, 20) rather
 * than scaled.
 */
package app.icons5;

import drawing.CheckNodes;
import colors.Color2;

import geometry.ArcPaths;

import L3.CirclePaths;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class Spinner40Icon {
    /**
     * Stays null until getIcon completes; setting it back to null makes the next call build a new
     * vector.
     */
    public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector imageVector = icon;
        if (imageVector != null) {
            return imageVector;
        }
        // f fills the first two size arguments and the last two are literals, so all four are 40.
        float f = 40.0f;
        // The name passed is "Ui.Spinner40", while the 24-unit icon passes "Ui.Spinner".
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Spinner40", f, f, 40.0f, 40.0f);
        int colorResId = 0;
        SolidColor brush = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush2 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList = new ArrayList(32);
        // Worked shift: the 24-unit top spoke used x 12 with y 5.3333 and 2.0; adding 8 gives 20
        // with 13.3333 and 10.0, still 6.6667 and 10 from the center.
        CirclePaths.addVerticalSegment(20.0f, 13.3333f, arrayList, 10.0f);
        VectorBuilders.addPath(builder, arrayList, colorResId, brush, brush2, 1.5f, 1, 1, 4.0f);
        SolidColor brush3 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush4 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList2 = new ArrayList(32);
        // (25, 11.3444) is 5 across and 8.6556 above (20, 20), about 10 out, and (23.3333,
        // 14.2333) is about 6.67 out; both are the 24-unit pair (17, 3.3444), (15.3333, 6.2333)
        // plus 8.
        ArcPaths.addSegment(25.0f, 11.3444f, arrayList2, 23.3333f, 14.2333f);
        VectorBuilders.addPath(builder, arrayList2, colorResId, brush3, brush4, 1.5f, 1, 1, 4.0f);
        SolidColor brush5 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush6 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList3 = new ArrayList(32);
        ArcPaths.addSegment(25.7667f, 16.6667f, arrayList3, 28.6556f, 15.0f);
        VectorBuilders.addPath(builder, arrayList3, colorResId, brush5, brush6, 1.5f, 1, 1, 4.0f);
        SolidColor brush7 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush8 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList4 = new ArrayList(32);
        // x 30 and 26.6667 at y 20 give the right spoke; the next call uses 13.3333 and 10 at the
        // same y for the left one.
        CheckNodes.addHorizontalSegment(30.0f, 20.0f, arrayList4, 26.6667f);
        VectorBuilders.addPath(builder, arrayList4, colorResId, brush7, brush8, 1.5f, 1, 1, 4.0f);
        SolidColor brush9 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush10 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList5 = new ArrayList(32);
        CheckNodes.addHorizontalSegment(13.3333f, 20.0f, arrayList5, 10.0f);
        VectorBuilders.addPath(builder, arrayList5, colorResId, brush9, brush10, 1.5f, 1, 1, 4.0f);
        SolidColor brush11 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush12 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList6 = new ArrayList(32);
        ArcPaths.addSegment(11.3444f, 15.0f, arrayList6, 14.2333f, 16.6667f);
        VectorBuilders.addPath(builder, arrayList6, colorResId, brush11, brush12, 1.5f, 1, 1, 4.0f);
        SolidColor brush13 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush14 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList7 = new ArrayList(32);
        ArcPaths.addSegment(15.0f, 11.3444f, arrayList7, 16.6667f, 14.2333f);
        VectorBuilders.addPath(builder, arrayList7, colorResId, brush13, brush14, 1.5f, 1, 1, 4.0f);
        SolidColor brush15 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush16 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList8 = new ArrayList(32);
        CirclePaths.addVerticalSegment(20.0f, 30.0f, arrayList8, 26.6667f);
        VectorBuilders.addPath(builder, arrayList8, colorResId, brush15, brush16, 1.5f, 1, 1, 4.0f);
        SolidColor brush17 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush18 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList9 = new ArrayList(32);
        // Each lower spoke mirrors an upper one through y 20 with its points in the other order:
        // (16.6667, 25.7667) and (15, 28.6556) reflect (16.6667, 14.2333) and (15, 11.3444), since
        // 40 − 14.2333 = 25.7667.
        ArcPaths.addSegment(16.6667f, 25.7667f, arrayList9, 15.0f, 28.6556f);
        VectorBuilders.addPath(builder, arrayList9, colorResId, brush17, brush18, 1.5f, 1, 1, 4.0f);
        SolidColor brush19 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush20 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList10 = new ArrayList(32);
        ArcPaths.addSegment(14.2333f, 23.3333f, arrayList10, 11.3444f, 25.0f);
        VectorBuilders.addPath(builder, arrayList10, colorResId, brush19, brush20, 1.5f, 1, 1, 4.0f);
        SolidColor brush21 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush22 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList11 = new ArrayList(32);
        ArcPaths.addSegment(25.7667f, 23.3333f, arrayList11, 28.6556f, 25.0f);
        VectorBuilders.addPath(builder, arrayList11, colorResId, brush21, brush22, 1.5f, 1, 1, 4.0f);
        SolidColor brush23 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush24 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList12 = new ArrayList(32);
        ArcPaths.addSegment(23.3333f, 25.7667f, arrayList12, 25.0f, 28.6556f);
        VectorBuilders.addPath(builder, arrayList12, colorResId, brush23, brush24, 1.5f, 1, 1, 4.0f);
        // The builder is built only once all twelve spokes are added, and this result is what
        // later calls return from icon.
        ImageVector build = builder.build();
        icon = build;
        return build;
    }
}

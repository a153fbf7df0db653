/*
 * Builds the 24-unit spinner vector once and keeps it in the static field icon, so later calls
 * skip all path work. getIcon makes a builder, then repeats one pattern twelve times: a fresh
 * brush pair, a fresh node list, a geometry helper call that receives the list, and
 * VectorBuilders.addPath with that list. After the last of the twelve, the builder is built,
 * stored and returned.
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

public final class Spinner24Icon {
    /**
     * Null until the first getIcon call finishes; while it is null the next call rebuilds every
     * path, and any non-null value here is returned untouched.
     */
    public static ImageVector icon;

    public static final ImageVector getIcon() {
        // Reading the field once into a local means the null check and the early return use the
        // same reference.
        ImageVector imageVector = icon;
        if (imageVector != null) {
            return imageVector;
        }
        float f = 24.0f;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Spinner", f, f, 24.0f, 24.0f);
        // colorResId stays 0 and serves both as the int handed to Color2.colorFromInt and as the
        // third argument of every addPath call below.
        int colorResId = 0;
        SolidColor brush = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush2 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        // Every spoke gets its own list, so nodes from one call never end up in another spoke's
        // path.
        ArrayList arrayList = new ArrayList(32);
        // The coordinates passed pair up as points at 6.6667 and 10 from the center (12, 12): here
        // x 12 with y 5.3333 and 2.0, straight above the center.
        CirclePaths.addVerticalSegment(12.0f, 5.3333f, arrayList, 2.0f);
        VectorBuilders.addPath(builder, arrayList, colorResId, brush, brush2, 1.5f, 1, 1, 4.0f);
        SolidColor brush3 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush4 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList2 = new ArrayList(32);
        // Each diagonal call gets two points on those same two radii, 30 degrees from its
        // neighbours: (17, 3.3444) is 5 across and 8.6556 above the center, sqrt(25 + 74.92) ≈ 10,
        // and (15.3333, 6.2333) gives sqrt(11.11 + 33.26) ≈ 6.67.
        ArcPaths.addSegment(17.0f, 3.3444f, arrayList2, 15.3333f, 6.2333f);
        VectorBuilders.addPath(builder, arrayList2, colorResId, brush3, brush4, 1.5f, 1, 1, 4.0f);
        SolidColor brush5 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush6 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList3 = new ArrayList(32);
        ArcPaths.addSegment(17.7667f, 8.6667f, arrayList3, 20.6556f, 7.0f);
        VectorBuilders.addPath(builder, arrayList3, colorResId, brush5, brush6, 1.5f, 1, 1, 4.0f);
        SolidColor brush7 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush8 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList4 = new ArrayList(32);
        // The horizontal spokes keep y at 12 and use x 22 and 18.6667 on the right, then 5.3333
        // and 2.0 on the left, again 10 and 6.6667 out.
        CheckNodes.addHorizontalSegment(22.0f, 12.0f, arrayList4, 18.6667f);
        VectorBuilders.addPath(builder, arrayList4, colorResId, brush7, brush8, 1.5f, 1, 1, 4.0f);
        SolidColor brush9 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush10 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList5 = new ArrayList(32);
        CheckNodes.addHorizontalSegment(5.3333f, 12.0f, arrayList5, 2.0f);
        VectorBuilders.addPath(builder, arrayList5, colorResId, brush9, brush10, 1.5f, 1, 1, 4.0f);
        SolidColor brush11 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush12 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList6 = new ArrayList(32);
        ArcPaths.addSegment(3.3444f, 7.0f, arrayList6, 6.2333f, 8.6667f);
        VectorBuilders.addPath(builder, arrayList6, colorResId, brush11, brush12, 1.5f, 1, 1, 4.0f);
        SolidColor brush13 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush14 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList7 = new ArrayList(32);
        ArcPaths.addSegment(7.0f, 3.3444f, arrayList7, 8.6667f, 6.2333f);
        VectorBuilders.addPath(builder, arrayList7, colorResId, brush13, brush14, 1.5f, 1, 1, 4.0f);
        SolidColor brush15 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush16 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList8 = new ArrayList(32);
        // The lower half mirrors the upper half through y 12: 22 and 18.6667 sit 10 and 6.6667
        // below the center.
        CirclePaths.addVerticalSegment(12.0f, 22.0f, arrayList8, 18.6667f);
        VectorBuilders.addPath(builder, arrayList8, colorResId, brush15, brush16, 1.5f, 1, 1, 4.0f);
        SolidColor brush17 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush18 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList9 = new ArrayList(32);
        ArcPaths.addSegment(8.6667f, 17.7667f, arrayList9, 7.0f, 20.6556f);
        VectorBuilders.addPath(builder, arrayList9, colorResId, brush17, brush18, 1.5f, 1, 1, 4.0f);
        SolidColor brush19 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush20 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList10 = new ArrayList(32);
        ArcPaths.addSegment(6.2333f, 15.3333f, arrayList10, 3.3444f, 17.0f);
        VectorBuilders.addPath(builder, arrayList10, colorResId, brush19, brush20, 1.5f, 1, 1, 4.0f);
        SolidColor brush21 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush22 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList11 = new ArrayList(32);
        ArcPaths.addSegment(17.7667f, 15.3333f, arrayList11, 20.6556f, 17.0f);
        VectorBuilders.addPath(builder, arrayList11, colorResId, brush21, brush22, 1.5f, 1, 1, 4.0f);
        SolidColor brush23 = VectorBuilders.solid(Color2.colorFromInt(colorResId));
        SolidColor brush24 = VectorBuilders.solid(Color2.colorFromLong(4278190080L));
        ArrayList arrayList12 = new ArrayList(32);
        ArcPaths.addSegment(15.3333f, 17.7667f, arrayList12, 17.0f, 20.6556f);
        VectorBuilders.addPath(builder, arrayList12, colorResId, brush23, brush24, 1.5f, 1, 1, 4.0f);
        // Build only after all twelve addPath calls; a spoke added after this line would be
        // missing from the cached vector.
        ImageVector build = builder.build();
        icon = build;
        return build;
    }
}

/*
 * Builds a badge ImageVector from two filled paths: a disc and a straight-edged glyph in a second
 * colour. Unlike the PathBuilder-based icons, both paths are written directly as PathNode lists.
 * The first call builds and caches the result, and later calls reuse it.
 */
package app.icons.mta;

import colors.Color2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class LineLIcon {
    /**
     * Null before the first build; written after build returns.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and caches it.
    public static final ImageVector getCachedIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("MTA.LineL", 24.0f, 24.0f, 24.0f, 24.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4286677894L));
        ArrayList arrayList = new ArrayList(32);
        // The disc here uses y 22.291 and radius 10.291. The large arc ends at (22.289, 12.0), and
        // the absolute arc returns here.
        arrayList.add(new PathNode.MoveTo(12.0f, 22.291f));
        arrayList.add(new PathNode.RelativeArcTo(10.291f, 10.291f, 0.0f, true, true, 10.289f, -10.291f));
        arrayList.add(new PathNode.ArcTo(10.294f, 10.294f, 0.0f, false, true, 12.0f, 22.291f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4294967295L));
        ArrayList arrayList2 = new ArrayList(32);
        // The outline goes right 2.037 to x 11.197, down 8.476 to y 15.209, right 4.178 to x
        // 15.375, down 1.9 to y 17.109, and left 6.215.
        arrayList2.add(new PathNode.MoveTo(9.16f, 6.733f));
        arrayList2.add(new PathNode.RelativeHorizontalTo(2.037f));
        arrayList2.add(new PathNode.RelativeVerticalTo(8.476f));
        arrayList2.add(new PathNode.RelativeHorizontalTo(4.178f));
        arrayList2.add(new PathNode.RelativeVerticalTo(1.9f));
        // The horizontal offsets 2.037 + 4.178 - 6.215 sum to zero, putting the pen back at x
        // 9.16. Close therefore runs straight up the left edge to (9.16, 6.733). Changing one of
        // these lengths means adjusting another to keep that edge vertical.
        arrayList2.add(new PathNode.RelativeHorizontalTo(-6.215f));
        arrayList2.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList2, 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

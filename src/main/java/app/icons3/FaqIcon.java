/*
 * Lazily builds the Large.Faq vector icon from three paths and keeps it in a static field. getIcon
 * checks cachedIcon first. On a miss it creates one builder, appends each path in turn with
 * VectorBuilders.addPath, builds the ImageVector and stores it, so later calls return that same
 * instance.
 */
package app.icons3;

import colors.Color2;

import paths.PathBuilderKt;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class FaqIcon {
    /**
     * Holds the built icon and stays null until the first getIcon call finishes. getIcon returns
     * any non-null value found here unchanged, so assigning this public field from outside changes
     * what every later call returns.
     */
    public static ImageVector cachedIcon;
    public static final ImageVector getIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The name and four 65.0f sizes go to VectorBuilders.builder; every coordinate in the
        // paths below lies between 0 and 65.
        ImageVector.Builder builder = VectorBuilders.builder("Large.Faq", 65.0f, 65.0f, 65.0f, 65.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOf(4278190080L));
        // The first path starts at (31.0646, 35.8854) and curves up through a hook whose top
        // reaches y 19.6354, then comes back down near its start. It is added with solidColor and
        // a null second brush.
        PathBuilder pathBuilder = PathBuilderKt.startPath(31.0646f, 35.8854f);
        pathBuilder.curveTo(29.9541f, 35.8854f, 29.0333f, 34.9646f, 29.0333f, 33.8542f);
        pathBuilder.verticalLineTo(33.2854f);
        pathBuilder.curveTo(29.0333f, 30.1437f, 31.3354f, 28.6f, 32.2021f, 28.0042f);
        pathBuilder.curveTo(33.2041f, 27.3271f, 33.5291f, 26.8937f, 33.5291f, 26.1625f);
        pathBuilder.curveTo(33.5291f, 24.8083f, 32.4187f, 23.6979f, 31.0646f, 23.6979f);
        pathBuilder.curveTo(29.7104f, 23.6979f, 28.6f, 24.8083f, 28.6f, 26.1625f);
        pathBuilder.curveTo(28.6f, 27.2729f, 27.6791f, 28.1937f, 26.5687f, 28.1937f);
        pathBuilder.curveTo(25.4583f, 28.1937f, 24.5375f, 27.2729f, 24.5375f, 26.1625f);
        pathBuilder.curveTo(24.5375f, 22.5604f, 27.4625f, 19.6354f, 31.0646f, 19.6354f);
        pathBuilder.curveTo(34.6666f, 19.6354f, 37.5916f, 22.5604f, 37.5916f, 26.1625f);
        pathBuilder.curveTo(37.5916f, 29.2771f, 35.3166f, 30.7937f, 34.4771f, 31.3625f);
        pathBuilder.curveTo(33.4479f, 32.0667f, 33.0958f, 32.5271f, 33.0958f, 33.2583f);
        pathBuilder.verticalLineTo(33.8271f);
        pathBuilder.curveTo(33.0958f, 34.9375f, 32.175f, 35.8583f, 31.0646f, 35.8583f);
        // The previous curve ends at y 35.8583, so this short vertical step returns to the start
        // height 35.8854 before close().
        pathBuilder.verticalLineTo(35.8854f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        // The second path is written as PathNode objects rather than through PathBuilder; 32 only
        // sets the list's initial capacity. Its four curves form a closed round dot centred near
        // (31.06, 40.60) with radius 2.4375 (43.0354 − 40.5979).
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new PathNode.MoveTo(31.0646f, 43.0354f));
        arrayList.add(new PathNode.CurveTo(29.7104f, 43.0354f, 28.6271f, 41.9521f, 28.6271f, 40.5979f));
        arrayList.add(new PathNode.CurveTo(28.6271f, 39.975f, 28.8708f, 39.3521f, 29.3312f, 38.8917f));
        arrayList.add(new PathNode.CurveTo(29.7917f, 38.4312f, 30.4146f, 38.1604f, 31.0646f, 38.1604f));
        arrayList.add(new PathNode.CurveTo(32.4187f, 38.1604f, 33.5021f, 39.2437f, 33.5021f, 40.5979f));
        arrayList.add(new PathNode.CurveTo(33.5021f, 41.9521f, 32.4187f, 43.0354f, 31.0646f, 43.0354f));
        arrayList.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
        SolidColor solidColor3 = VectorBuilders.solid(Color2.colorOfArgb(0));
        SolidColor solidColor4 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        // The third outline starts at (42.9541, 52.325) and sweeps four curves around a centre
        // near (31.04, 31.06) with radius about 24.4 (55.4396 − 31.0646 = 24.375). Two straight
        // lines then run out to the corner (55.4125, 55.4396) and back, which gives it a pointed
        // tail at the lower right.
        PathBuilder pathBuilder2 = PathBuilderKt.startPath(42.9541f, 52.325f);
        pathBuilder2.curveTo(39.4333f, 54.3021f, 35.3708f, 55.4396f, 31.0375f, 55.4396f);
        pathBuilder2.curveTo(17.5771f, 55.4396f, 6.6625f, 44.525f, 6.6625f, 31.0646f);
        pathBuilder2.curveTo(6.6625f, 17.6042f, 17.5771f, 6.6896f, 31.0375f, 6.6896f);
        pathBuilder2.curveTo(44.4979f, 6.6896f, 55.4125f, 17.6042f, 55.4125f, 31.0646f);
        pathBuilder2.curveTo(55.4125f, 35.3979f, 54.275f, 39.4604f, 52.2979f, 42.9812f);
        pathBuilder2.lineTo(55.4125f, 55.4396f);
        pathBuilder2.lineTo(42.9541f, 52.325f);
        pathBuilder2.close();
        // Unlike the first two paths, this one gets two brushes plus 4.0f, 1, 1. Its first brush
        // comes from colorOfArgb(0) rather than the colorOf value used above.
        VectorBuilders.addPath(builder, pathBuilder2.getNodes(), 0, solidColor3, solidColor4, 4.0f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        // The icon is stored only after build() returns, so an exception anywhere above leaves
        // cachedIcon null and the next call starts over.
        cachedIcon = build;
        return build;
    }
}

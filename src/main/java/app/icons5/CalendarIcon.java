/*
 * Draws a 32-unit calendar icon as an ImageVector and caches it in a static field so that it is
 * built once. getIcon first lays down two filled rectangles. It then opens a group holding one
 * stroked outline (a header rule, two short uprights and a rounded frame) and ten small filled
 * ellipses in three rows. Paint order follows the order of the addPath calls, so each later path
 * is drawn over the earlier ones. Callers only need getIcon: the field is read before any build
 * and written once the build finishes.
 */
package app.icons5;

import colors.Color2;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import iconsupport.DefaultBrushes;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import vector.VectorDefaults;

public final class CalendarIcon {

    /**
     * Stays null until the first completed build. Because it is public and not final, any code can
     * assign it, and getIcon returns whatever non-null value it finds here without rebuilding.
     */
    public static ImageVector cachedIcon;

    // Builds the icon on first use and keeps it for later calls.
    public static final ImageVector getIcon() {
        ImageVector imageVector = cachedIcon;
        // Once the field is set, every call returns that same ImageVector object, so the building
        // steps below run only while it is still null.
        if (imageVector != null) {
            return imageVector;
        }
        // All coordinates below are in this 32 by 32 space. Apart from the second rectangle, every
        // point lies between 0 and 32 on both axes.
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Calendar", 32.0f, 32.0f, 32.0f, 32.0f);
        SolidColor backgroundFill = VectorBuilders.solid(Color2.fromInt(14803425));
        ArrayList arrayList = new ArrayList(32);
        // From the origin, the relative moves of +32 across, +32 down and -32 back trace the
        // square (0,0) to (32,32), which covers the whole viewport; close then joins it back to
        // the start.
        arrayList.add(new PathNode.MoveTo(0.0f, 0.0f));
        arrayList.add(new PathNode.RelativeHorizontalTo(32.0f));
        arrayList.add(new PathNode.RelativeVerticalTo(32.0f));
        arrayList.add(new PathNode.RelativeHorizontalTo(-32.0f));
        // The Close singleton is kept in a local so that every node list below can end with the
        // same object.
        PathNode.Close close = PathNode.Close.INSTANCE;
        arrayList.add(close);
        Unit unit = Unit.INSTANCE;
        // Added first, so every later path paints over it. It passes null in the slot where the
        // frame passes a stroke brush.
        VectorBuilders.addPath(builder, arrayList, 0, backgroundFill, null, 0.0f, 0, 0, 4.0f);
        SolidColor outerFill = VectorBuilders.solid(Color2.fromInt(16053492));
        ArrayList arrayList2 = new ArrayList(32);
        // From (-474,-94), +680 across and +450 down reach (206,356), so this rectangle extends
        // far past the viewport on every side and fully overlaps the background square drawn
        // before it.
        arrayList2.add(new PathNode.MoveTo(-474.0f, -94.0f));
        arrayList2.add(new PathNode.RelativeHorizontalTo(680.0f));
        arrayList2.add(new PathNode.RelativeVerticalTo(450.0f));
        arrayList2.add(new PathNode.RelativeHorizontalTo(-680.0f));
        arrayList2.add(close);
        VectorBuilders.addPath(builder, arrayList2, 0, outerFill, null, 0.0f, 0, 0, 4.0f);
        int fillType = VectorDefaults.defaultFillType;
        DefaultBrushes clipPath = DefaultBrushes.INSTANCE;
        // This first group is closed by the very next call and receives no paths. The second group
        // opened after it stays open until just before build and holds the outline and all ten
        // dots.
        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPath);
        builder.clearGroup();
        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPath);
        SolidColor frameFill = VectorBuilders.solid(Color2.fromInt(0));
        SolidColor frameStroke = VectorBuilders.solid(Color2.fromLong(4278190080L));
        // One path carries four subpaths, each begun by moveTo, so all of them share the single
        // stroke setting passed when the path is added.
        PathBuilder pathBuilder = new PathBuilder();
        // Horizontal rule at y 11.6693 from x 30.7644 to 0.713, nearly the frame's full width. It
        // sits above the first dot row, whose tops are at y 14.93.
        pathBuilder.moveTo(30.7644f, 11.6693f);
        pathBuilder.horizontalLineTo(0.713f);
        // Two uprights at x 22.4176 and 9.0598 run from y 0.6683 to 5.4102. They cross the frame's
        // top edge at y 2.2839, so they stick out above it.
        pathBuilder.moveTo(22.4176f, 0.6683f);
        pathBuilder.verticalLineTo(5.4102f);
        pathBuilder.moveTo(9.0598f, 0.6683f);
        pathBuilder.verticalLineTo(5.4102f);
        // Rounded frame from x 0.713 to 30.7574 and y 2.2839 to 30.4398, with two curves per
        // corner. At the bottom right, the straight edge stops at x 22.747 and resumes at y
        // 22.933, so that corner spans about 8 units across and 7.5 down.
        pathBuilder.moveTo(8.7234f, 30.4398f);
        pathBuilder.horizontalLineTo(22.747f);
        pathBuilder.curveTo(25.5503f, 30.4398f, 26.952f, 30.4398f, 28.0242f, 29.9276f);
        pathBuilder.curveTo(28.9633f, 29.4744f, 29.7343f, 28.7586f, 30.2107f, 27.8784f);
        pathBuilder.curveTo(30.7574f, 26.8736f, 30.7574f, 25.56f, 30.7574f, 22.933f);
        pathBuilder.verticalLineTo(9.7909f);
        pathBuilder.curveTo(30.7574f, 7.1638f, 30.7574f, 5.8502f, 30.2107f, 4.8454f);
        pathBuilder.curveTo(29.7272f, 3.9653f, 28.9633f, 3.2428f, 28.0242f, 2.7962f);
        pathBuilder.curveTo(26.952f, 2.2839f, 25.5503f, 2.2839f, 22.747f, 2.2839f);
        pathBuilder.horizontalLineTo(8.7234f);
        pathBuilder.curveTo(5.9201f, 2.2839f, 4.5185f, 2.2839f, 3.4462f, 2.7962f);
        pathBuilder.curveTo(2.5071f, 3.2494f, 1.7362f, 3.9653f, 1.2596f, 4.8454f);
        pathBuilder.curveTo(0.713f, 5.8502f, 0.713f, 7.1638f, 0.713f, 9.7909f);
        pathBuilder.verticalLineTo(22.933f);
        pathBuilder.curveTo(0.713f, 25.56f, 0.713f, 26.8736f, 1.2596f, 27.8784f);
        pathBuilder.curveTo(1.7432f, 28.7586f, 2.5071f, 29.481f, 3.4462f, 29.9276f);
        pathBuilder.curveTo(4.5185f, 30.4398f, 5.9201f, 30.4398f, 8.7234f, 30.4398f);
        // The previous curve already ends at the start point (8.7234,30.4398); close marks the
        // subpath as closed so that its ends are joined.
        pathBuilder.close();
        // The only path given a stroke brush and 2.0f. It passes 1 and 1 where the filled paths
        // pass 0 and 0.
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, frameFill, frameStroke, 2.0f, 1, 1, 4.0f);
        SolidColor dotFill1 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList3 = new ArrayList(32);
        // Each dot is four curves around its centre, here (13.1527,16.0762), reaching 1.2265 to
        // either side and 1.1493 up or down, so it is a slightly wide ellipse. Rows sit at y
        // 16.08, 20.85 and 25.63, and columns at x of about 7.97, 13.15, 18.32 and 23.50. The top
        // row skips the left column and the bottom row skips the right one, giving 3 + 4 + 3 = 10
        // dots.
        arrayList3.add(new PathNode.MoveTo(13.1527f, 17.2255f));
        arrayList3.add(new PathNode.CurveTo(13.8301f, 17.2255f, 14.3792f, 16.711f, 14.3792f, 16.0762f));
        arrayList3.add(new PathNode.CurveTo(14.3792f, 15.4414f, 13.8301f, 14.9268f, 13.1527f, 14.9268f));
        arrayList3.add(new PathNode.CurveTo(12.4754f, 14.9268f, 11.9263f, 15.4414f, 11.9263f, 16.0762f));
        arrayList3.add(new PathNode.CurveTo(11.9263f, 16.711f, 12.4754f, 17.2255f, 13.1527f, 17.2255f));
        arrayList3.add(close);
        VectorBuilders.addPath(builder, arrayList3, 0, dotFill1, null, 0.0f, 0, 0, 4.0f);
        SolidColor dotFill2 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList4 = new ArrayList(32);
        arrayList4.add(new PathNode.MoveTo(18.3248f, 17.2255f));
        arrayList4.add(new PathNode.CurveTo(19.0022f, 17.2255f, 19.5513f, 16.711f, 19.5513f, 16.0762f));
        arrayList4.add(new PathNode.CurveTo(19.5513f, 15.4414f, 19.0022f, 14.9268f, 18.3248f, 14.9268f));
        arrayList4.add(new PathNode.CurveTo(17.6475f, 14.9268f, 17.0984f, 15.4414f, 17.0984f, 16.0762f));
        arrayList4.add(new PathNode.CurveTo(17.0984f, 16.711f, 17.6475f, 17.2255f, 18.3248f, 17.2255f));
        arrayList4.add(close);
        VectorBuilders.addPath(builder, arrayList4, 0, dotFill2, null, 0.0f, 0, 0, 4.0f);
        SolidColor dotFill3 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList5 = new ArrayList(32);
        arrayList5.add(new PathNode.MoveTo(23.5039f, 17.2255f));
        arrayList5.add(new PathNode.CurveTo(24.1812f, 17.2255f, 24.7304f, 16.711f, 24.7304f, 16.0762f));
        arrayList5.add(new PathNode.CurveTo(24.7304f, 15.4414f, 24.1812f, 14.9268f, 23.5039f, 14.9268f));
        arrayList5.add(new PathNode.CurveTo(22.8266f, 14.9268f, 22.2774f, 15.4414f, 22.2774f, 16.0762f));
        arrayList5.add(new PathNode.CurveTo(22.2774f, 16.711f, 22.8266f, 17.2255f, 23.5039f, 17.2255f));
        arrayList5.add(close);
        VectorBuilders.addPath(builder, arrayList5, 0, dotFill3, null, 0.0f, 0, 0, 4.0f);
        SolidColor dotFill4 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList6 = new ArrayList(32);
        // Start of the middle row. Its centres sit at x 13.1458 rather than 13.1527, which is
        // 0.0069 left of the rows above and below.
        arrayList6.add(new PathNode.MoveTo(13.1458f, 22.0003f));
        arrayList6.add(new PathNode.CurveTo(13.8231f, 22.0003f, 14.3722f, 21.4857f, 14.3722f, 20.851f));
        arrayList6.add(new PathNode.CurveTo(14.3722f, 20.2162f, 13.8231f, 19.7016f, 13.1458f, 19.7016f));
        arrayList6.add(new PathNode.CurveTo(12.4684f, 19.7016f, 11.9193f, 20.2162f, 11.9193f, 20.851f));
        arrayList6.add(new PathNode.CurveTo(11.9193f, 21.4857f, 12.4684f, 22.0003f, 13.1458f, 22.0003f));
        arrayList6.add(close);
        VectorBuilders.addPath(builder, arrayList6, 0, dotFill4, null, 0.0f, 0, 0, 4.0f);
        SolidColor dotFill5 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList7 = new ArrayList(32);
        arrayList7.add(new PathNode.MoveTo(7.9737f, 22.0003f));
        arrayList7.add(new PathNode.CurveTo(8.651f, 22.0003f, 9.2001f, 21.4857f, 9.2001f, 20.851f));
        arrayList7.add(new PathNode.CurveTo(9.2001f, 20.2162f, 8.651f, 19.7016f, 7.9737f, 19.7016f));
        arrayList7.add(new PathNode.CurveTo(7.2963f, 19.7016f, 6.7472f, 20.2162f, 6.7472f, 20.851f));
        arrayList7.add(new PathNode.CurveTo(6.7472f, 21.4857f, 7.2963f, 22.0003f, 7.9737f, 22.0003f));
        arrayList7.add(close);
        VectorBuilders.addPath(builder, arrayList7, 0, dotFill5, null, 0.0f, 0, 0, 4.0f);
        SolidColor dotFill6 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList8 = new ArrayList(32);
        arrayList8.add(new PathNode.MoveTo(18.3176f, 22.0003f));
        arrayList8.add(new PathNode.CurveTo(18.995f, 22.0003f, 19.5441f, 21.4857f, 19.5441f, 20.851f));
        arrayList8.add(new PathNode.CurveTo(19.5441f, 20.2162f, 18.995f, 19.7016f, 18.3176f, 19.7016f));
        arrayList8.add(new PathNode.CurveTo(17.6403f, 19.7016f, 17.0912f, 20.2162f, 17.0912f, 20.851f));
        arrayList8.add(new PathNode.CurveTo(17.0912f, 21.4857f, 17.6403f, 22.0003f, 18.3176f, 22.0003f));
        arrayList8.add(close);
        VectorBuilders.addPath(builder, arrayList8, 0, dotFill6, null, 0.0f, 0, 0, 4.0f);
        SolidColor dotFill7 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList9 = new ArrayList(32);
        // Bottom row: the same columns as the middle row's first three dots, moved down 4.7746 to
        // centre y 25.6256.
        arrayList9.add(new PathNode.MoveTo(13.1527f, 26.775f));
        arrayList9.add(new PathNode.CurveTo(13.8301f, 26.775f, 14.3792f, 26.2604f, 14.3792f, 25.6256f));
        arrayList9.add(new PathNode.CurveTo(14.3792f, 24.9909f, 13.8301f, 24.4763f, 13.1527f, 24.4763f));
        arrayList9.add(new PathNode.CurveTo(12.4754f, 24.4763f, 11.9263f, 24.9909f, 11.9263f, 25.6256f));
        arrayList9.add(new PathNode.CurveTo(11.9263f, 26.2604f, 12.4754f, 26.775f, 13.1527f, 26.775f));
        arrayList9.add(close);
        VectorBuilders.addPath(builder, arrayList9, 0, dotFill7, null, 0.0f, 0, 0, 4.0f);
        SolidColor dotFill8 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList10 = new ArrayList(32);
        arrayList10.add(new PathNode.MoveTo(7.9737f, 26.775f));
        arrayList10.add(new PathNode.CurveTo(8.651f, 26.775f, 9.2001f, 26.2604f, 9.2001f, 25.6256f));
        arrayList10.add(new PathNode.CurveTo(9.2001f, 24.9909f, 8.651f, 24.4763f, 7.9737f, 24.4763f));
        arrayList10.add(new PathNode.CurveTo(7.2963f, 24.4763f, 6.7472f, 24.9909f, 6.7472f, 25.6256f));
        arrayList10.add(new PathNode.CurveTo(6.7472f, 26.2604f, 7.2963f, 26.775f, 7.9737f, 26.775f));
        arrayList10.add(close);
        VectorBuilders.addPath(builder, arrayList10, 0, dotFill8, null, 0.0f, 0, 0, 4.0f);
        SolidColor dotFill9 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList11 = new ArrayList(32);
        arrayList11.add(new PathNode.MoveTo(18.3248f, 26.775f));
        arrayList11.add(new PathNode.CurveTo(19.0022f, 26.775f, 19.5513f, 26.2604f, 19.5513f, 25.6256f));
        arrayList11.add(new PathNode.CurveTo(19.5513f, 24.9909f, 19.0022f, 24.4763f, 18.3248f, 24.4763f));
        arrayList11.add(new PathNode.CurveTo(17.6475f, 24.4763f, 17.0984f, 24.9909f, 17.0984f, 25.6256f));
        arrayList11.add(new PathNode.CurveTo(17.0984f, 26.2604f, 17.6475f, 26.775f, 18.3248f, 26.775f));
        arrayList11.add(close);
        VectorBuilders.addPath(builder, arrayList11, 0, dotFill9, null, 0.0f, 0, 0, 4.0f);
        SolidColor dotFill10 = VectorBuilders.solid(Color2.fromLong(4278190080L));
        ArrayList arrayList12 = new ArrayList(32);
        // The middle row's right dot comes last, after the bottom row. The order has no visible
        // effect, since centres are at least 4.77 apart while each dot reaches only about 1.23
        // from its centre.
        arrayList12.add(new PathNode.MoveTo(23.4969f, 22.0003f));
        arrayList12.add(new PathNode.CurveTo(24.1742f, 22.0003f, 24.7234f, 21.4857f, 24.7234f, 20.851f));
        arrayList12.add(new PathNode.CurveTo(24.7234f, 20.2162f, 24.1742f, 19.7016f, 23.4969f, 19.7016f));
        arrayList12.add(new PathNode.CurveTo(22.8196f, 19.7016f, 22.2705f, 20.2162f, 22.2705f, 20.851f));
        arrayList12.add(new PathNode.CurveTo(22.2705f, 21.4857f, 22.8196f, 22.0003f, 23.4969f, 22.0003f));
        arrayList12.add(close);
        VectorBuilders.addPath(builder, arrayList12, 0, dotFill10, null, 0.0f, 0, 0, 4.0f);
        // Closes the group that holds the outline and dots. It must follow the last dot's addPath
        // so that the dot lands inside the group.
        builder.clearGroup();
        ImageVector icon = builder.build();
        cachedIcon = icon;
        return icon;
    }
}

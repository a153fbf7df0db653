/*
 * Builds the car line icon once and keeps it in a static field, so later calls return the same
 * ImageVector. getCarIcon creates a builder with 32 for each size argument. It then adds seven
 * paths in order: two lower legs, the body outline, two side arcs, the roof and two small check
 * marks. Each path gets its own pair of brushes and the same trailing arguments 1.5f, 1, 1, 4.0f.
 * Every left part mirrors a right part about x = 16.
 */
package app.icons4;

import drawing.CheckNodes;
import colors.Color2;
import geometry.ArcPaths;
import drawing.PathBuilderFactory;
import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

public final class CarIcon {
  // Built on first request, then reused.
  public static ImageVector carIcon;

  public static final ImageVector getCarIcon() {
    // Reading the field into a local once means the null check and the return use the same value.
    ImageVector cached = carIcon;
    if (cached != null) {
      return cached;
    }
    ImageVector.Builder builder = VectorBuilders.builder("Car", 32f, 32f, 32f, 32f);
    SolidColor solidColor = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    ArrayList arrayList = new ArrayList(32);
    // Right leg: from (27.3333, 24.1542) down to y 26.6667, round a corner to the bottom at y 28,
    // left to x 23.3333, then back up to y 24.6667, the body's bottom edge.
    arrayList.add(new PathNode.MoveTo(27.3333f, 24.1542f));
    arrayList.add(new PathNode.VerticalTo(26.6667f));
    arrayList.add(new PathNode.CurveTo(27.3333f, 27.403f, 26.7364f, 28.0f, 26.0f, 28.0f));
    arrayList.add(new PathNode.HorizontalTo(23.3333f));
    arrayList.add(new PathNode.CurveTo(22.597f, 28.0f, 22.0f, 27.403f, 22.0f, 26.6667f));
    arrayList.add(new PathNode.VerticalTo(24.6667f));
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, solidColor2, 1.5f, 1, 1, 4.0f);
    SolidColor solidColor3 = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor4 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    ArrayList arrayList2 = new ArrayList(32);
    // Left leg mirrors the right leg about x = 16 (32 - 27.3333 = 4.6667, 32 - 22 = 10) and is
    // drawn in the reverse direction, starting where the right leg ends.
    arrayList2.add(new PathNode.MoveTo(10.0f, 24.6667f));
    arrayList2.add(new PathNode.VerticalTo(26.6667f));
    arrayList2.add(new PathNode.CurveTo(10.0f, 27.403f, 9.4031f, 28.0f, 8.6667f, 28.0f));
    arrayList2.add(new PathNode.HorizontalTo(6.0f));
    arrayList2.add(new PathNode.CurveTo(5.2636f, 28.0f, 4.6667f, 27.403f, 4.6667f, 26.6667f));
    arrayList2.add(new PathNode.VerticalTo(24.1542f));
    VectorBuilders.addPath(builder, arrayList2, 0, solidColor3, solidColor4, 1.5f, 1, 1, 4.0f);
    SolidColor solidColor5 = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor6 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    // Body outline spans x 4 to 28 and y 15.3333 to 24.6667; its bottom corners curve over 2
    // units, e.g. from (28, 22.6667) to (26, 24.6667).
    PathBuilder pathBuilder = PathBuilderFactory.create(4.0f, 22.6667f, 19.6582f);
    pathBuilder.curveTo(4.0f, 18.5979f, 4.4209f, 17.5811f, 5.1703f, 16.831f);
    pathBuilder.lineTo(6.6667f, 15.3333f);
    pathBuilder.horizontalLineTo(25.3333f);
    pathBuilder.lineTo(26.8284f, 16.8284f);
    pathBuilder.curveTo(27.5786f, 17.5786f, 28.0f, 18.5960f, 28.0f, 19.6569f);
    pathBuilder.verticalLineTo(22.6667f);
    pathBuilder.curveTo(28.0f, 23.7712f, 27.1046f, 24.6667f, 26.0f, 24.6667f);
    pathBuilder.horizontalLineTo(6.0f);
    pathBuilder.curveTo(4.8954f, 24.6667f, 4.0f, 23.7712f, 4.0f, 22.6667f);
    pathBuilder.close();
    // Third argument is 1 here, while every other path in this icon passes 0.
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 1, solidColor5, solidColor6, 1.5f, 1, 1, 4.0f);
    SolidColor solidColor7 = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor8 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    ArrayList arrayList3 = new ArrayList(32);
    // The two arc calls mirror each other about x = 16 (32 - 28 = 4, 32 - 25.3333 = 6.6667), with
    // the point pairs given in swapped order.
    ArcPaths.addArc(28.0f, 14.0f, arrayList3, 25.3333f, 14.6667f);
    VectorBuilders.addPath(builder, arrayList3, 0, solidColor7, solidColor8, 1.5f, 1, 1, 4.0f);
    SolidColor solidColor9 = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor10 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    ArrayList arrayList4 = new ArrayList(32);
    ArcPaths.addArc(6.6667f, 14.6667f, arrayList4, 4.0f, 14.0f);
    VectorBuilders.addPath(builder, arrayList4, 0, solidColor9, solidColor10, 1.5f, 1, 1, 4.0f);
    SolidColor solidColor11 = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor12 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    ArrayList arrayList5 = new ArrayList(32);
    // Roof starts and ends on the body's top edge at y 15.3333, rising from x 6.6667 and x 25.3333
    // to a flat top at y 8 between x 11.0036 and 21.1138.
    arrayList5.add(new PathNode.MoveTo(6.6667f, 15.3333f));
    arrayList5.add(new PathNode.VerticalTo(14.6587f));
    arrayList5.add(new PathNode.LineTo(7.7813f, 10.476f));
    arrayList5.add(new PathNode.CurveTo(8.1704f, 9.016f, 9.4926f, 8.0f, 11.0036f, 8.0f));
    arrayList5.add(new PathNode.HorizontalTo(21.1138f));
    arrayList5.add(new PathNode.CurveTo(22.6568f, 8.0f, 23.9981f, 9.0591f, 24.356f, 10.56f));
    arrayList5.add(new PathNode.LineTo(25.3333f, 14.6587f));
    arrayList5.add(new PathNode.VerticalTo(15.3333f));
    VectorBuilders.addPath(builder, arrayList5, 0, solidColor11, solidColor12, 1.5f, 1, 1, 4.0f);
    SolidColor solidColor13 = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor14 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    ArrayList arrayList6 = new ArrayList(32);
    // Check marks sit at y 20 and mirror about x = 16: 32 - 8 = 24 and 32 - 10.6667 = 21.3333.
    CheckNodes.addCheck(8.0f, 20.0f, arrayList6, 10.6667f);
    VectorBuilders.addPath(builder, arrayList6, 0, solidColor13, solidColor14, 1.5f, 1, 1, 4.0f);
    SolidColor solidColor15 = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor16 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    ArrayList arrayList7 = new ArrayList(32);
    CheckNodes.addCheck(21.3333f, 20.0f, arrayList7, 24.0f);
    VectorBuilders.addPath(builder, arrayList7, 0, solidColor15, solidColor16, 1.5f, 1, 1, 4.0f);
    // Storing the result before returning lets the cache check above succeed on every later call.
    ImageVector built = builder.build();
    carIcon = built;
    return built;
  }
}

/*
 * Builds the medium My Requests icon once and caches it in a static field. The builder gets 40 for
 * each size argument. Three paths are added in order: a thin outer circle, a speech bubble left
 * open at its upper right, and a small circle in that gap. The outer circle passes 0.5f, 0, 0
 * where the other two pass 1.57f, 1, 1.
 */
package app.icons4;

import colors.Color2;
import builders.PathBuilders;
import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

public final class MyRequestsIcon {
  // Built on first request, then reused.
  public static ImageVector myRequestsIcon;

  public static final ImageVector getMyRequestsIcon() {
    ImageVector cached = myRequestsIcon;
    if (cached != null) {
      return cached;
    }
    ImageVector.Builder builder = VectorBuilders.builder("Medium.MyRequests", 40.0f, 40.0f, 40.0f, 40.0f);
    SolidColor solidColor = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    ArrayList arrayList = new ArrayList(32);
    // From (20, 20), the relative move reaches (0.25, 20). Two half-circle arcs of radius 19.75
    // then go +39.5 to (39.75, 20) and back, drawing a full circle centred in the 40 by 40 area
    // with a 0.25 margin.
    arrayList.add(new PathNode.MoveTo(20.0f, 20.0f));
    arrayList.add(new PathNode.RelativeMoveTo(-19.75f, 0.0f));
    arrayList.add(new PathNode.RelativeArcTo(19.75f, 19.75f, 0.0f, true, true, 39.5f, 0.0f));
    arrayList.add(new PathNode.RelativeArcTo(19.75f, 19.75f, 0.0f, true, true, -39.5f, 0.0f));
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, solidColor2, 0.5f, 0, 0, 4.0f);
    SolidColor solidColor3 = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor4 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    // The bubble spans x 12 to 28.5, with corners of radius 2.75 (12 + 2.75 = 14.75). Its tail
    // drops from the bottom edge at x 16.125 to y 28.4997 and rejoins the bottom edge at x 20.25.
    PathBuilder pathBuilder = PathBuilders.create(22.0833f, 12.9164f, 14.75f);
    pathBuilder.curveTo(13.2311f, 12.9164f, 12.0f, 14.1475f, 12.0f, 15.6664f);
    pathBuilder.verticalLineTo(22.9997f);
    pathBuilder.curveTo(12.0f, 24.5186f, 13.2311f, 25.7497f, 14.75f, 25.7497f);
    pathBuilder.horizontalLineTo(16.125f);
    pathBuilder.verticalLineTo(28.4997f);
    pathBuilder.lineTo(20.25f, 25.7497f);
    pathBuilder.horizontalLineTo(25.75f);
    pathBuilder.curveTo(27.2689f, 25.7497f, 28.5f, 24.5186f, 28.5f, 22.9997f);
    // The right side stops at y 18.4164 and the path is not closed, leaving the top-right corner
    // open for the small circle.
    pathBuilder.verticalLineTo(18.4164f);
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor3, solidColor4, 1.57f, 1, 1, 4.0f);
    SolidColor solidColor5 = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor6 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    ArrayList arrayList2 = new ArrayList(32);
    // Four curves around roughly (26.67, 13.83) with a radius of about 1.83, drawn as a separate
    // path with the same trailing arguments as the bubble.
    arrayList2.add(new PathNode.MoveTo(27.9629f, 15.1293f));
    arrayList2.add(new PathNode.CurveTo(27.247f, 15.8452f, 26.0865f, 15.8452f, 25.3706f, 15.1293f));
    arrayList2.add(new PathNode.CurveTo(24.6546f, 14.4134f, 24.6546f, 13.2529f, 25.3706f, 12.5369f));
    arrayList2.add(new PathNode.CurveTo(26.0865f, 11.821f, 27.247f, 11.821f, 27.9629f, 12.5369f));
    arrayList2.add(new PathNode.CurveTo(28.6788f, 13.2529f, 28.6788f, 14.4143f, 27.9629f, 15.1293f));
    VectorBuilders.addPath(builder, arrayList2, 0, solidColor5, solidColor6, 1.57f, 1, 1, 4.0f);
    ImageVector built = builder.build();
    // Caching the built vector means later calls skip the whole construction.
    myRequestsIcon = built;
    return built;
  }
}

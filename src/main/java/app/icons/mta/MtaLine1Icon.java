/*
 * Lazily builds a square vector icon from two filled paths, a colored disc and a white glyph drawn
 * over it, and caches it in a static field. getPath returns the cached vector when it is set, and
 * otherwise builds it, stores it and returns it.
 */
package app.icons.mta;

import colors.Color2;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import java.util.ArrayList;

import paths.PathBuilderKt;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class MtaLine1Icon {
  /**
   * Null until the first getPath call fills it; being public and non-final, setting it back to
   * null makes the next call rebuild.
   */
  public static ImageVector cachedPath;

  public static final ImageVector getPath() {
    ImageVector imageVector = cachedPath;
    if (imageVector != null) {
      return imageVector;
    }
    ImageVector.Builder builder = VectorBuilders.builder("MTA.Line1", 24.0f, 24.0f, 24.0f, 24.0f);
    // Filled circle of radius 10.29 around (12, 12).
    SolidColor solidColor = VectorBuilders.solid(Color2.fromArgb(4293338161L));
    ArrayList arrayList = new ArrayList(32);
    // The two arcs meet at opposite points: from (12, 22.29) the relative arc ends at (12 +
    // 10.289, 22.29 - 10.29) = (22.289, 12), and the absolute arc returns to the start.
    arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
    arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
    arrayList.add(new PathNode.ArcTo(10.294f, 10.294f, 0.0f, false, true, 12.0f, 22.29f));
    arrayList.add(PathNode.Close.INSTANCE);
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
    // White glyph on top of the circle.
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromArgb(4294967295L));
    // Traced outline: the top reaches y = 6.609, the right edge x = 13.353 runs down to y =
    // 17.228, a 2.16 step left lands at x = 11.193, and close climbs back to (11.198, 10.909).
    PathBuilder pathBuilder = PathBuilderKt.pathStartingAt(11.198f, 10.909f);
    pathBuilder.curveToRelative(0.0f, -0.741f, -0.1f, -0.843f, -0.721f, -0.843f);
    pathBuilder.lineTo(8.683f, 10.066f);
    pathBuilder.lineTo(8.683f, 8.501f);
    pathBuilder.horizontalLineToRelative(0.472f);
    pathBuilder.curveToRelative(1.729f, 0.0f, 2.12f, -0.678f, 2.409f, -1.892f);
    pathBuilder.horizontalLineToRelative(1.789f);
    pathBuilder.lineTo(13.353f, 17.228f);
    pathBuilder.horizontalLineToRelative(-2.16f);
    pathBuilder.close();
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
    ImageVector built = builder.build();
    cachedPath = built;
    return built;
  }
}

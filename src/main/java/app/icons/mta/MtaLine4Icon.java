/*
 * Lazily builds a square vector icon with a colored disc and a white glyph, caching it in a static
 * field for reuse. The glyph is built with a plain PathBuilder and moveTo and has two closed
 * subpaths, an outer outline and a small triangle inside it. Both subpaths go to addPath as one
 * node list, so they share one fill.
 */
package app.icons.mta;

import colors.Color2;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class MtaLine4Icon {
  /**
   * Null until the first build; resetting it to null causes the next getPath to rebuild.
   */
  public static ImageVector cachedPath;

  public static final ImageVector getPath() {
    ImageVector imageVector = cachedPath;
    if (imageVector != null) {
      return imageVector;
    }
    ImageVector.Builder builder = VectorBuilders.builder("MTA.Line4", 24.0f, 24.0f, 24.0f, 24.0f);
    // Filled circle of radius 10.29 around (12, 12).
    SolidColor solidColor = VectorBuilders.solid(Color2.fromArgb(4278229063L));
    ArrayList arrayList = new ArrayList(32);
    // Start at the disc's bottom, arc to its right side at (22.289, 12), then arc back to close.
    arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
    arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
    arrayList.add(new PathNode.ArcTo(10.293f, 10.293f, 0.0f, false, true, 12.0f, 22.29f));
    arrayList.add(PathNode.Close.INSTANCE);
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
    // White glyph on top of the circle.
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromArgb(4294967295L));
    PathBuilder pathBuilder = new PathBuilder();
    // Outer trace: from (14.078, 17.103) left to x = 12.12, up to 14.758, left 4.547 to x = 7.573,
    // up 1.5, diagonally to (12.101, 6.734), then right and down through the 1.277 crossbar stub.
    pathBuilder.moveTo(14.078f, 17.103f);
    pathBuilder.lineTo(12.12f, 17.103f);
    pathBuilder.verticalLineToRelative(-2.345f);
    pathBuilder.horizontalLineToRelative(-4.547f);
    pathBuilder.verticalLineToRelative(-1.5f);
    pathBuilder.lineToRelative(4.528f, -6.524f);
    pathBuilder.horizontalLineToRelative(1.974f);
    pathBuilder.verticalLineToRelative(6.319f);
    pathBuilder.horizontalLineToRelative(1.277f);
    pathBuilder.verticalLineToRelative(1.708f);
    pathBuilder.horizontalLineToRelative(-1.277f);
    pathBuilder.close();
    // The triangle (9.654, 13.05), (12.12, 13.05), (12.12, 9.079) sits inside the outer outline;
    // whether it shows as a hole follows from the path's fill rule and winding.
    pathBuilder.moveTo(9.654f, 13.05f);
    pathBuilder.lineTo(12.12f, 13.05f);
    pathBuilder.lineTo(12.12f, 9.079f);
    pathBuilder.close();
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
    ImageVector built = builder.build();
    cachedPath = built;
    return built;
  }
}

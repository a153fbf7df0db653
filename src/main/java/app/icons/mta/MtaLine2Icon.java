/*
 * Lazily builds a square vector icon with a colored disc behind a white glyph, and keeps it in a
 * static field so only the first getPath call does the building. The disc and the glyph are
 * separate paths added to one builder with identical addPath settings, disc first so the glyph
 * paints above it.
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

public final class MtaLine2Icon {
  /**
   * Null until the first getPath; resetting it to null makes the next call build the icon again.
   */
  public static ImageVector cachedPath;

  public static final ImageVector getPath() {
    ImageVector imageVector = cachedPath;
    if (imageVector != null) {
      return imageVector;
    }
    ImageVector.Builder builder = VectorBuilders.builder("MTA.Line2", 24.0f, 24.0f, 24.0f, 24.0f);
    // Filled circle of radius 10.29 around (12, 12).
    SolidColor solidColor = VectorBuilders.solid(Color2.fromArgb(4293338161L));
    ArrayList arrayList = new ArrayList(32);
    // The large relative arc ends at (22.289, 12), halfway around, and the second arc closes the
    // disc at its start (12, 22.29).
    arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
    arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
    arrayList.add(new PathNode.ArcTo(10.293f, 10.293f, 0.0f, false, true, 12.0f, 22.29f));
    arrayList.add(PathNode.Close.INSTANCE);
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
    // White glyph on top of the circle.
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromArgb(4294967295L));
    PathBuilder pathBuilder = PathBuilderKt.pathStartingAt(8.461f, 15.396f);
    pathBuilder.curveToRelative(1.584f, -0.967f, 4.691f, -3.355f, 4.691f, -5.475f);
    pathBuilder.curveToRelative(0.0f, -0.8f, -0.267f, -1.523f, -1.316f, -1.523f);
    // Reflective curves mirror the previous curve's second control point, so the joint at (11.836,
    // 8.398) stays smooth.
    pathBuilder.reflectiveCurveToRelative(-1.4f, 0.824f, -1.42f, 2.326f);
    pathBuilder.lineToRelative(-1.955f, -0.144f);
    pathBuilder.curveToRelative(0.041f, -2.449f, 1.111f, -4.075f, 3.6f, -4.075f);
    pathBuilder.arcToRelative(3.1f, 3.1f, 0.0f, false, true, 3.312f, 3.252f);
    pathBuilder.curveToRelative(0.0f, 2.654f, -2.408f, 4.137f, -4.2f, 5.618f);
    // Base bar: from (11.173, 15.375) it goes 4.361 right, 1.708 down to y = 17.083, then 7.078
    // left to x = 8.456, just beside the start.
    pathBuilder.horizontalLineToRelative(4.361f);
    pathBuilder.verticalLineToRelative(1.708f);
    pathBuilder.horizontalLineToRelative(-7.078f);
    pathBuilder.close();
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
    ImageVector built = builder.build();
    cachedPath = built;
    return built;
  }
}

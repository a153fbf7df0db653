/*
 * Lazily builds a square vector icon of a white glyph over a colored disc, storing it in a static
 * field. The glyph path holds three closed subpaths: an outer outline and two inner shapes. The
 * builder's node list is passed to addPath, so all three share one fill.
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

public final class MtaLineBIcon {
  /**
   * Null until the first getPath; setting it to null makes the next call build again.
   */
  public static ImageVector cachedPath;

  public static final ImageVector getPath() {
    ImageVector imageVector = cachedPath;
    if (imageVector != null) {
      return imageVector;
    }
    ImageVector.Builder builder = VectorBuilders.builder("MTA.LineB", 24.0f, 24.0f, 24.0f, 24.0f);
    // Filled circle of radius 10.29 around (12, 12).
    SolidColor solidColor = VectorBuilders.solid(Color2.fromArgb(4294142480L));
    ArrayList arrayList = new ArrayList(32);
    // The relative arc ends at (12 + 10.289, 22.29 - 10.29) = (22.289, 12); the absolute arc, with
    // radius 10.294, brings the disc back to its start.
    arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
    arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
    arrayList.add(new PathNode.ArcTo(10.294f, 10.294f, 0.0f, false, true, 12.0f, 22.29f));
    arrayList.add(PathNode.Close.INSTANCE);
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
    // White glyph on top of the circle.
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromArgb(4294967295L));
    // Outer trace: the left edge is x = 8.295, running from y = 6.731 to 17.103, and the top edge
    // runs from there to x = 13.174; the right side bulges to x = 16.26 near y = 9.344 and to
    // 16.734 at the start.
    PathBuilder pathBuilder = PathBuilderKt.pathStartingAt(16.734f, 13.975f);
    pathBuilder.curveToRelative(0.0f, 2.614f, -1.873f, 3.128f, -4.014f, 3.128f);
    pathBuilder.horizontalLineToRelative(-4.425f);
    pathBuilder.lineTo(8.295f, 6.731f);
    pathBuilder.horizontalLineToRelative(4.879f);
    pathBuilder.curveToRelative(1.707f, 0.0f, 3.086f, 0.864f, 3.086f, 2.613f);
    pathBuilder.arcToRelative(2.026f, 2.026f, 0.0f, false, true, -1.77f, 2.121f);
    // These two short segments step from (14.49, 11.465) to (14.469, 11.383), where the lower
    // bulge begins; arcTo then ends exactly at the start point.
    pathBuilder.lineToRelative(0.021f, -0.041f);
    pathBuilder.lineToRelative(-0.042f, -0.041f);
    pathBuilder.arcTo(2.5f, 2.5f, 0.0f, false, true, 16.734f, 13.975f);
    pathBuilder.close();
    // Upper inner shape: a 2.242-wide, 2.49-tall rectangle from x = 10.334 between y = 8.357 and
    // 10.847, rounded on the right by curves to x = 14.14.
    pathBuilder.moveTo(14.14f, 9.592f);
    pathBuilder.curveToRelative(0.0f, -0.741f, -0.472f, -1.235f, -1.564f, -1.235f);
    pathBuilder.horizontalLineToRelative(-2.242f);
    pathBuilder.verticalLineToRelative(2.49f);
    pathBuilder.horizontalLineToRelative(2.242f);
    pathBuilder.curveTo(13.42f, 10.847f, 14.14f, 10.539f, 14.14f, 9.592f);
    pathBuilder.close();
    // Lower inner shape: it spans y 12.39 to 15.29 from x = 10.334, and its right side curves out
    // to x = 14.613.
    pathBuilder.moveTo(14.613f, 13.914f);
    pathBuilder.curveToRelative(0.0f, -1.112f, -0.68f, -1.524f, -1.832f, -1.524f);
    pathBuilder.horizontalLineToRelative(-2.447f);
    pathBuilder.verticalLineToRelative(2.9f);
    pathBuilder.lineTo(12.782f, 15.29f);
    pathBuilder.curveTo(13.955f, 15.297f, 14.613f, 14.942f, 14.613f, 13.914f);
    pathBuilder.close();
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
    ImageVector built = builder.build();
    cachedPath = built;
    return built;
  }
}

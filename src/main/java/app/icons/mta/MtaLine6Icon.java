/*
 * Lazily builds a square vector icon of a colored disc with a white glyph over it, caching the
 * result in a static field. The glyph has an outer outline and an oval inner subpath. Both are
 * handed to addPath as one node list, so they share one fill.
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

public final class MtaLine6Icon {
  /**
   * Null before the first getPath; a null here makes the next call rebuild.
   */
  public static ImageVector cachedPath;

  public static final ImageVector getPath() {
    ImageVector imageVector = cachedPath;
    if (imageVector != null) {
      return imageVector;
    }
    ImageVector.Builder builder = VectorBuilders.builder("MTA.Line6", 24.0f, 24.0f, 24.0f, 24.0f);
    // Filled circle of radius 10.29 around (12, 12).
    SolidColor solidColor = VectorBuilders.solid(Color2.fromArgb(4278229063L));
    ArrayList arrayList = new ArrayList(32);
    // Disc: the relative arc ends at (22.289, 12), and the absolute arc closes the ring back at
    // the bottom.
    arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
    arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
    arrayList.add(new PathNode.ArcTo(10.293f, 10.293f, 0.0f, false, true, 12.0f, 22.29f));
    arrayList.add(PathNode.Close.INSTANCE);
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
    // White glyph on top of the circle.
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromArgb(4294967295L));
    // The outer outline runs from (8.256, 12.164) up to the top at (12.147, 6.546), around the
    // right to (15.459, 13.852), and down to (11.981, 17.289); the last curveTo returns to this
    // start.
    PathBuilder pathBuilder = PathBuilderKt.pathStartingAt(8.256f, 12.164f);
    pathBuilder.curveToRelative(0.0f, -3.251f, 1.277f, -5.618f, 3.891f, -5.618f);
    pathBuilder.arcToRelative(3.02f, 3.02f, 0.0f, false, true, 3.23f, 2.717f);
    pathBuilder.lineToRelative(-2.059f, 0.267f);
    pathBuilder.curveToRelative(-0.123f, -0.8f, -0.554f, -1.193f, -1.193f, -1.193f);
    pathBuilder.curveToRelative(-1.275f, 0.0f, -1.666f, 1.522f, -1.728f, 2.963f);
    pathBuilder.arcToRelative(2.409f, 2.409f, 0.0f, false, true, 1.976f, -0.885f);
    pathBuilder.curveToRelative(1.955f, 0.0f, 3.086f, 1.4f, 3.086f, 3.437f);
    pathBuilder.arcToRelative(3.353f, 3.353f, 0.0f, false, true, -3.478f, 3.437f);
    pathBuilder.curveTo(8.934f, 17.289f, 8.256f, 14.572f, 8.256f, 12.164f);
    pathBuilder.close();
    // The inner oval passes through (11.981, 15.498), (13.422, 13.852), (11.981, 12.206) and about
    // (10.54, 13.852), so it is about 2.88 wide and 3.29 tall.
    pathBuilder.moveTo(10.541f, 13.852f);
    pathBuilder.curveToRelative(0.0f, 1.029f, 0.514f, 1.646f, 1.44f, 1.646f);
    pathBuilder.reflectiveCurveToRelative(1.441f, -0.617f, 1.441f, -1.646f);
    pathBuilder.reflectiveCurveToRelative(-0.514f, -1.646f, -1.441f, -1.646f);
    java.util.List arrayList2 = pathBuilder.getNodes();
    // This last reflective curve is appended straight to the list from getNodes, not through the
    // builder, and ends at (10.539, 13.852), 0.002 left of where the oval started.
    arrayList2.add(new PathNode.ReflectiveCurveTo(10.539f, 12.823f, 10.539f, 13.852f));
    pathBuilder.close();
    VectorBuilders.addPath(builder, arrayList2, 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
    ImageVector built = builder.build();
    cachedPath = built;
    return built;
  }
}

/*
 * Lazily builds a square vector icon of a white glyph over a colored disc and keeps it in a static
 * field. getPath returns the stored icon when present. Otherwise it adds the disc path, then the
 * glyph path, builds the vector, stores it and returns it.
 */
package app.icons.mta;

import colors.Color2;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class MtaLine5Icon {
  /**
   * Null until getPath first runs; a null value here means the next call builds the icon again.
   */
  public static ImageVector cachedPath;

  public static final ImageVector getPath() {
    ImageVector imageVector = cachedPath;
    if (imageVector != null) {
      return imageVector;
    }
    ImageVector.Builder builder = VectorBuilders.builder("MTA.Line5", 24.0f, 24.0f, 24.0f, 24.0f);
    // Filled circle of radius 10.29 around (12, 12).
    SolidColor solidColor = VectorBuilders.solid(Color2.fromArgb(4278229063L));
    ArrayList arrayList = new ArrayList(32);
    // Disc outline: the relative arc goes from the bottom (12, 22.29) to (22.289, 12), and the
    // absolute arc returns to the bottom.
    arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
    arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
    arrayList.add(new PathNode.ArcTo(10.293f, 10.293f, 0.0f, false, true, 12.0f, 22.29f));
    arrayList.add(PathNode.Close.INSTANCE);
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
    // White glyph on top of the circle.
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromArgb(4294967295L));
    PathBuilder pathBuilder = new PathBuilder();
    // Traced points: the top bar starts at (9.428, 6.752) and runs 5.844 right to x = 15.272,
    // while the bowl reaches its right edge near x = 15.848.
    pathBuilder.moveTo(8.336f, 14.202f);
    pathBuilder.lineToRelative(2.223f, -0.165f);
    pathBuilder.curveToRelative(0.062f, 0.947f, 0.6f, 1.585f, 1.441f, 1.585f);
    pathBuilder.curveToRelative(1.193f, 0.0f, 1.647f, -1.009f, 1.647f, -2.059f);
    pathBuilder.curveToRelative(0.0f, -1.336f, -0.68f, -1.892f, -1.688f, -1.892f);
    // This arc bends the outline from the bowl's top (11.959, 11.671) to (10.539, 12.658), where
    // it meets the stem running up to the top bar.
    pathBuilder.arcToRelative(1.4f, 1.4f, 0.0f, false, false, -1.42f, 0.987f);
    pathBuilder.lineToRelative(-1.851f, -0.143f);
    pathBuilder.lineToRelative(0.74f, -5.763f);
    pathBuilder.horizontalLineToRelative(5.844f);
    pathBuilder.lineToRelative(-0.206f, 1.893f);
    pathBuilder.horizontalLineToRelative(-3.972f);
    pathBuilder.lineToRelative(-0.309f, 1.976f);
    pathBuilder.arcToRelative(2.883f, 2.883f, 0.0f, false, true, 1.791f, -0.658f);
    pathBuilder.curveToRelative(2.223f, 0.0f, 3.272f, 1.645f, 3.272f, 3.58f);
    pathBuilder.arcToRelative(3.617f, 3.617f, 0.0f, false, true, -3.869f, 3.787f);
    // The final absolute curve ends at the start point (8.336, 14.202), so close adds no visible
    // segment.
    pathBuilder.curveTo(10.066f, 17.33f, 8.481f, 16.379f, 8.336f, 14.202f);
    pathBuilder.close();
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
    ImageVector built = builder.build();
    cachedPath = built;
    return built;
  }
}

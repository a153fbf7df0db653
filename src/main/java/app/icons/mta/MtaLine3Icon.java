/*
 * Lazily builds a square vector icon by layering a white glyph path over a colored disc path, both
 * added with the same addPath settings. The first getPath call builds the icon and stores it in a
 * static field. Later calls return that same stored instance without building again.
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

public final class MtaLine3Icon {
  /**
   * Stays null until getPath stores the built icon; nulling it forces a rebuild on the next call.
   */
  public static ImageVector cachedPath;

  public static final ImageVector getPath() {
    ImageVector imageVector = cachedPath;
    if (imageVector != null) {
      return imageVector;
    }
    ImageVector.Builder builder = VectorBuilders.builder("MTA.Line3", 24.0f, 24.0f, 24.0f, 24.0f);
    // Filled circle of radius 10.29 around (12, 12).
    SolidColor solidColor = VectorBuilders.solid(Color2.fromArgb(4293338161L));
    ArrayList arrayList = new ArrayList(32);
    // Disc: the relative arc ends at (12 + 10.289, 22.29 - 10.29) = (22.289, 12), and the absolute
    // arc brings the outline back to (12, 22.29).
    arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
    arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
    arrayList.add(new PathNode.ArcTo(10.293f, 10.293f, 0.0f, false, true, 12.0f, 22.29f));
    arrayList.add(PathNode.Close.INSTANCE);
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
    // White glyph on top of the circle.
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromArgb(4294967295L));
    // The glyph is one closed outline; its last curveTo ends exactly at this start (11.774,
    // 17.289), so close adds no visible segment.
    PathBuilder pathBuilder = PathBuilderKt.pathStartingAt(11.774f, 17.289f);
    pathBuilder.curveToRelative(2.0f, 0.0f, 3.787f, -1.029f, 3.787f, -3.211f);
    // These two arcs, running from (15.561, 14.078) to (13.668, 11.526) and then to (15.293,
    // 9.345), form the waist between the upper and lower bowls on the right side.
    pathBuilder.arcToRelative(2.526f, 2.526f, 0.0f, false, false, -1.893f, -2.552f);
    pathBuilder.arcToRelative(2.115f, 2.115f, 0.0f, false, false, 1.625f, -2.181f);
    pathBuilder.curveToRelative(0.0f, -1.893f, -1.584f, -2.8f, -3.293f, -2.8f);
    pathBuilder.arcToRelative(3.427f, 3.427f, 0.0f, false, false, -3.664f, 3.129f);
    pathBuilder.lineToRelative(2.121f, 0.452f);
    pathBuilder.curveToRelative(0.1f, -0.987f, 0.453f, -1.79f, 1.4f, -1.79f);
    pathBuilder.arcToRelative(1.228f, 1.228f, 0.0f, false, true, 1.318f, 1.338f);
    pathBuilder.curveToRelative(0.0f, 0.761f, -0.557f, 1.111f, -1.3f, 1.111f);
    // Middle notch: 0.8 left to x = 11.075, 1.688 down to y = 12.473, then 0.8 back right, leaving
    // a 0.8 by 1.688 tab.
    pathBuilder.horizontalLineToRelative(-0.8f);
    pathBuilder.verticalLineToRelative(1.688f);
    pathBuilder.horizontalLineToRelative(0.8f);
    pathBuilder.arcToRelative(1.333f, 1.333f, 0.0f, false, true, 1.461f, 1.481f);
    pathBuilder.arcToRelative(1.416f, 1.416f, 0.0f, false, true, -1.5f, 1.543f);
    pathBuilder.curveToRelative(-1.07f, 0.0f, -1.605f, -0.679f, -1.646f, -1.851f);
    // From (10.19, 13.646) the line runs left 2.038 to x = 8.152, before the final curve sweeps
    // back to the start.
    pathBuilder.lineTo(8.152f, 13.646f);
    pathBuilder.curveTo(8.193f, 16.361f, 9.777f, 17.289f, 11.774f, 17.289f);
    pathBuilder.close();
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
    ImageVector built = builder.build();
    cachedPath = built;
    return built;
  }
}

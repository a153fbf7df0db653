/*
 * Lazily builds a square vector icon with a colored disc and a white glyph, caching it in a static
 * field. The glyph path has an outer outline and a triangular inner subpath. Both go to addPath in
 * one node list, so they share one fill.
 */
package app.icons.mta;

import colors.Color2;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

public final class MtaLineAIcon {
  /**
   * Null until getPath builds the icon; a null here causes a rebuild.
   */
  public static ImageVector cachedPath;

  public static final ImageVector getPath() {
    ImageVector imageVector = cachedPath;
    if (imageVector != null) {
      return imageVector;
    }
    ImageVector.Builder builder = VectorBuilders.builder("MTA.LineA", 24.0f, 24.0f, 24.0f, 24.0f);
    // Filled circle of radius 10.29 around (12, 12).
    SolidColor solidColor = VectorBuilders.solid(Color2.fromArgb(4278213033L));
    ArrayList arrayList = new ArrayList(32);
    // Disc: the relative arc reaches (22.289, 12), and the absolute arc returns to (12, 22.29).
    arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
    arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
    arrayList.add(new PathNode.ArcTo(10.293f, 10.293f, 0.0f, false, true, 12.0f, 22.29f));
    arrayList.add(PathNode.Close.INSTANCE);
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
    // White glyph on top of the circle.
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromArgb(4294967295L));
    PathBuilder pathBuilder = new PathBuilder();
    // Traced outline: the right foot runs from x = 16.65 to 14.512, the inner base 13.934 to
    // 10.107, the left foot 9.531 to 7.391, and the top spans x 10.867 to 13.174 at y = 6.731.
    pathBuilder.moveTo(16.65f, 17.103f);
    pathBuilder.horizontalLineToRelative(-2.138f);
    pathBuilder.lineToRelative(-0.578f, -2.0f);
    pathBuilder.horizontalLineToRelative(-3.827f);
    pathBuilder.lineToRelative(-0.576f, 2.0f);
    pathBuilder.horizontalLineToRelative(-2.14f);
    pathBuilder.lineToRelative(3.476f, -10.372f);
    pathBuilder.horizontalLineToRelative(2.307f);
    // Close draws the right leg, from (13.174, 6.731) back to (16.65, 17.103).
    pathBuilder.close();
    // Inner triangle (13.379, 13.297), (12.022, 8.789), (10.662, 13.297); whether it appears as a
    // hole depends on the fill rule and winding direction.
    pathBuilder.moveTo(13.379f, 13.297f);
    pathBuilder.lineTo(12.022f, 8.789f);
    pathBuilder.lineTo(10.662f, 13.297f);
    pathBuilder.close();
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
    ImageVector built = builder.build();
    cachedPath = built;
    return built;
  }
}

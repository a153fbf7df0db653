/*
 * Builds the medium checkmark icon once and caches it in a static field. The builder gets sizes 43
 * and 44. Two paths follow: a closed outline, then an open stroke that the arrow helper extends.
 * Both use the trailing arguments 2.0f, 1, 1, 4.0f.
 */
package app.icons4;

import drawing.ArrowNodes;
import colors.Color2;
import drawing.PathBuilderFactory;
import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

public final class CheckmarkIcon {
  // Built on first request, then reused.
  public static ImageVector checkmarkIcon;

  public static final ImageVector getCheckmarkIcon() {
    ImageVector cached = checkmarkIcon;
    if (cached != null) {
      return cached;
    }
    ImageVector.Builder builder = VectorBuilders.builder("Medium.Checkmark", 43.0f, 44.0f, 43.0f, 44.0f);
    SolidColor solidColor = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    // The four curves pass through (21.5, 38.3382), (5.375, 21.9076), (21.5, 5.4769) and (37.625,
    // 21.9076). The outline is therefore centred at (21.5, 21.9076), with a horizontal radius of
    // 16.125 and a vertical radius of about 16.43.
    PathBuilder pathBuilder = PathBuilderFactory.create(21.5f, 38.3382f, 38.3382f);
    pathBuilder.curveTo(12.5936f, 38.3382f, 5.375f, 30.9828f, 5.375f, 21.9076f);
    pathBuilder.verticalLineTo(21.9076f);
    pathBuilder.curveTo(5.375f, 12.8323f, 12.5936f, 5.4769f, 21.5f, 5.4769f);
    pathBuilder.verticalLineTo(5.4769f);
    pathBuilder.curveTo(30.4064f, 5.4769f, 37.625f, 12.8323f, 37.625f, 21.9076f);
    pathBuilder.verticalLineTo(21.9076f);
    pathBuilder.curveTo(37.625f, 30.9828f, 30.4064f, 38.3382f, 21.5f, 38.3382f);
    pathBuilder.close();
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 1, solidColor, solidColor2, 2.0f, 1, 1, 4.0f);
    SolidColor solidColor3 = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor4 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    ArrayList arrayList = new ArrayList(32);
    // The stroke starts at (28.6666, 18.2563) and runs down-left to (19.7083, 27.3845). The helper
    // then receives the point (14.3333, 21.9076), which lies at the outline's centre height.
    arrayList.add(new PathNode.MoveTo(28.6666f, 18.2563f));
    arrayList.add(new PathNode.LineTo(19.7083f, 27.3845f));
    ArrowNodes.addArrow(14.3333f, 21.9076f, arrayList);
    VectorBuilders.addPath(builder, arrayList, 0, solidColor3, solidColor4, 2.0f, 1, 1, 4.0f);
    ImageVector built = builder.build();
    // Caching the built vector means later calls skip the whole construction.
    checkmarkIcon = built;
    return built;
  }
}

/*
 * Lazily builds a square vector icon of a white glyph over a colored disc, using raw PathNode
 * lists for both paths in place of a PathBuilder. getPath returns the cached icon when the static
 * field is set, and otherwise builds the icon and stores it.
 */
package app.icons.mta;

import colors.Color2;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class MtaLine7Icon {
  /**
   * Null until the first build; nulling it forces a rebuild.
   */
  public static ImageVector cachedPath;

  public static final ImageVector getPath() {
    ImageVector imageVector = cachedPath;
    if (imageVector != null) {
      return imageVector;
    }
    ImageVector.Builder builder = VectorBuilders.builder("MTA.Line7", 24.0f, 24.0f, 24.0f, 24.0f);
    // Filled circle of radius 10.29 around (12, 12).
    SolidColor solidColor = VectorBuilders.solid(Color2.fromArgb(4286786438L));
    ArrayList arrayList = new ArrayList(32);
    arrayList.add(new PathNode.MoveTo(12.0f, 22.29f));
    arrayList.add(new PathNode.RelativeArcTo(10.29f, 10.29f, 0.0f, true, true, 10.289f, -10.29f));
    arrayList.add(new PathNode.ArcTo(10.293f, 10.293f, 0.0f, false, true, 12.0f, 22.29f));
    // One Close instance ends both the disc list and the glyph list.
    PathNode.Close close = PathNode.Close.INSTANCE;
    arrayList.add(close);
    VectorBuilders.addPath(builder, arrayList, 0, solidColor, null, 0.0f, 0, 0, 4.0f);
    // White glyph on top of the circle.
    ArrayList arrayList2 = new ArrayList(32);
    arrayList2.add(new PathNode.MoveTo(9.654f, 17.103f));
    // Traced glyph: the arc runs from (9.654, 17.103) to (13.379, 8.703); the top bar spans x 8.83
    // to 15.746 between y 6.727 and 8.703; the final curve ends at (12.246, 17.102).
    arrayList2.add(new PathNode.RelativeArcTo(16.488f, 16.488f, 0.0f, false, true, 3.725f, -8.4f));
    arrayList2.add(new PathNode.LineTo(8.83f, 8.703f));
    arrayList2.add(new PathNode.RelativeVerticalTo(-1.976f));
    arrayList2.add(new PathNode.RelativeHorizontalTo(6.916f));
    arrayList2.add(new PathNode.LineTo(15.746f, 8.479f));
    arrayList2.add(new PathNode.RelativeCurveTo(-1.545f, 1.5f, -3.211f, 5.248f, -3.5f, 8.623f));
    // Close joins (12.246, 17.102) to the start (9.654, 17.103), forming the glyph's base.
    arrayList2.add(close);
    VectorBuilders.addPath(builder, arrayList2, 0, VectorBuilders.solid(Color2.fromArgb(4294967295L)), null, 0.0f, 0, 0, 4.0f);
    ImageVector built = builder.build();
    cachedPath = built;
    return built;
  }
}

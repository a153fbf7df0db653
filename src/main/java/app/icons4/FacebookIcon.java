/*
 * Builds the medium Facebook logo once and caches it in a static field. The builder gets sizes 30
 * and 31. A single closed outline is added with the trailing arguments 2.0f, 1, 1, 4.0f, so the
 * whole logo is one path.
 */
package app.icons4;

import colors.Color2;
import builders.PathBuilders;
import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class FacebookIcon {
  // Built on first request, then reused.
  public static ImageVector facebookIcon;

  public static final ImageVector getFacebookIcon() {
    ImageVector cached = facebookIcon;
    if (cached != null) {
      return cached;
    }
    ImageVector.Builder builder = VectorBuilders.builder("Medium.Facebook", 30.0f, 31.0f, 30.0f, 31.0f);
    SolidColor solidColor = VectorBuilders.solid(Color2.fromInt(0));
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    // The outline stays within x 6 to 23.7222 and y 1 to 30, tracing the stem, the crossbar and
    // the top bar in one continuous loop.
    PathBuilder pathBuilder = PathBuilders.create(17.2778f, 18.7222f, 21.7079f);
    pathBuilder.curveTo(22.0776f, 18.7222f, 22.3998f, 18.4707f, 22.4894f, 18.112f);
    pathBuilder.lineTo(23.6978f, 13.2787f);
    pathBuilder.curveTo(23.7579f, 13.0381f, 23.7039f, 12.7831f, 23.5512f, 12.5876f);
    pathBuilder.curveTo(23.3986f, 12.3921f, 23.1643f, 12.2778f, 22.9163f, 12.2778f);
    // The crossbar spans y 12.2778 to 18.7222, which is 6.4444 high and matches the stem width of
    // 17.2778 - 10.8333 = 6.4445.
    pathBuilder.horizontalLineTo(17.2778f);
    pathBuilder.verticalLineTo(9.0556f);
    pathBuilder.curveTo(17.2778f, 8.1658f, 17.9991f, 7.4444f, 18.8889f, 7.4444f);
    pathBuilder.horizontalLineTo(22.9167f);
    pathBuilder.curveTo(23.3616f, 7.4444f, 23.7222f, 7.0838f, 23.7222f, 6.6389f);
    pathBuilder.verticalLineTo(1.8056f);
    // Small corners use a radius of about 0.8056, e.g. 23.7222 - 22.9167 at the top bar's right
    // end.
    pathBuilder.curveTo(23.7222f, 1.3607f, 23.3616f, 1.0f, 22.9167f, 1.0f);
    pathBuilder.horizontalLineTo(18.8889f);
    pathBuilder.curveTo(14.4399f, 1.0f, 10.8333f, 4.6066f, 10.8333f, 9.0556f);
    pathBuilder.verticalLineTo(12.2778f);
    pathBuilder.horizontalLineTo(6.8056f);
    pathBuilder.curveTo(6.3607f, 12.2778f, 6.0f, 12.6384f, 6.0f, 13.0833f);
    pathBuilder.verticalLineTo(17.9167f);
    pathBuilder.curveTo(6.0f, 18.3616f, 6.3607f, 18.7222f, 6.8056f, 18.7222f);
    pathBuilder.horizontalLineTo(10.8333f);
    pathBuilder.verticalLineTo(29.1944f);
    pathBuilder.curveTo(10.8333f, 29.6393f, 11.194f, 30.0f, 11.6389f, 30.0f);
    pathBuilder.horizontalLineTo(16.4722f);
    pathBuilder.curveTo(16.9171f, 30.0f, 17.2778f, 29.6393f, 17.2778f, 29.1944f);
    pathBuilder.verticalLineTo(18.7222f);
    pathBuilder.close();
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 1, solidColor, solidColor2, 2.0f, 1, 1, 4.0f);
    ImageVector built = builder.build();
    // Caching the built vector means later calls skip the whole construction.
    facebookIcon = built;
    return built;
  }
}

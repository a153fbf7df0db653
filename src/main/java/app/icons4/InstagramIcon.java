/*
 * Builds the medium Instagram logo once and caches it in a static field. Two paths are added, each
 * with one brush, null for the second brush and 0.0f for the number after it. Each path holds
 * several subpaths. The first path is the rounded square frame; the second holds the small dot,
 * the lens circle and the lens's inner edge.
 */
package app.icons4;

import colors.Color2;
import builders.PathBuilders;
import paths.PathBuilderKt;
import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class InstagramIcon {
  // Built on first request, then reused.
  public static ImageVector instagramIcon;

  public static final ImageVector getInstagramIcon() {
    ImageVector cached = instagramIcon;
    if (cached != null) {
      return cached;
    }
    ImageVector.Builder builder = VectorBuilders.builder("Medium.Instagram", 30.0f, 30.0f, 30.0f, 30.0f);
    SolidColor solidColor = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    // The outer subpath covers the whole 30 by 30 area, with corners curving 8.0708 in; it runs
    // leftward along the top and down the left side.
    PathBuilder pathBuilder = PathBuilders.create(21.9308f, 0.0f, 8.0708f);
    pathBuilder.curveTo(3.6125f, 0.0f, 0.0f, 3.613f, 0.0f, 8.0708f);
    pathBuilder.verticalLineTo(21.9292f);
    pathBuilder.curveTo(0.0f, 26.3875f, 3.613f, 30.0f, 8.0708f, 30.0f);
    pathBuilder.horizontalLineTo(21.9292f);
    pathBuilder.curveTo(26.3873f, 30.0f, 30.0f, 26.3873f, 30.0f, 21.9308f);
    pathBuilder.verticalLineTo(8.0708f);
    pathBuilder.curveTo(30.0f, 3.6128f, 26.3873f, 0.0f, 21.9308f, 0.0f);
    pathBuilder.close();
    // The inner subpath is inset 2.3077 on every side (30 - 2.3077 = 27.6923) and runs rightward
    // along its top, the opposite turning direction. Under nonzero or even-odd filling, only the
    // band between the two subpaths is filled.
    pathBuilder.moveTo(8.0708f, 2.3077f);
    pathBuilder.horizontalLineTo(21.9308f);
    pathBuilder.curveTo(25.1127f, 2.3077f, 27.6923f, 4.8872f, 27.6923f, 8.0708f);
    pathBuilder.verticalLineTo(21.9308f);
    pathBuilder.curveTo(27.6923f, 25.1127f, 25.1127f, 27.6923f, 21.9292f, 27.6923f);
    pathBuilder.horizontalLineTo(8.0708f);
    pathBuilder.curveTo(4.8875f, 27.6923f, 2.3077f, 25.1129f, 2.3077f, 21.9292f);
    pathBuilder.verticalLineTo(8.0708f);
    pathBuilder.curveTo(2.3077f, 4.8875f, 4.8871f, 2.3077f, 8.0708f, 2.3077f);
    pathBuilder.close();
    VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor, null, 0.0f, 0, 0, 4.0f);
    SolidColor solidColor2 = VectorBuilders.solid(Color2.fromLong(0xFF000000L));
    // The dot is four curves around roughly (22.61, 7.39), with a radius of about 1.67 (x runs
    // from 20.9414 to 24.2876).
    PathBuilder pathBuilder2 = PathBuilderKt.create(22.6138f, 5.7123f);
    pathBuilder2.curveTo(23.5397f, 5.7123f, 24.2925f, 6.4636f, 24.2876f, 7.3861f);
    pathBuilder2.curveTo(24.2876f, 8.3095f, 23.5387f, 9.0584f, 22.6153f, 9.0584f);
    pathBuilder2.curveTo(21.6926f, 9.0584f, 20.9414f, 8.3103f, 20.9414f, 7.3861f);
    pathBuilder2.curveTo(20.9414f, 6.526f, 21.5911f, 5.8177f, 22.426f, 5.723f);
    pathBuilder2.lineTo(22.6138f, 5.7123f);
    pathBuilder2.close();
    // The lens circle is centred at (15, 15). The points (10.2678, 10.2678) and (19.7321, 19.7322)
    // sit 4.732 from the centre on each axis, giving a radius of about 6.69.
    pathBuilder2.moveTo(10.2678f, 10.2678f);
    pathBuilder2.curveTo(12.8813f, 7.6543f, 17.1186f, 7.6543f, 19.7321f, 10.2678f);
    pathBuilder2.curveTo(22.3456f, 12.8813f, 22.3456f, 17.1186f, 19.7321f, 19.7322f);
    pathBuilder2.curveTo(17.1186f, 22.3457f, 12.8813f, 22.3457f, 10.2678f, 19.7322f);
    pathBuilder2.curveTo(7.6542f, 17.1186f, 7.6542f, 12.8813f, 10.2678f, 10.2678f);
    pathBuilder2.close();
    // The lens's inner edge has a radius of about 4.39 around (15, 15) and turns opposite to the
    // circle above, so again only the ring between them is filled.
    pathBuilder2.moveTo(17.8899f, 11.7023f);
    pathBuilder2.curveTo(16.1676f, 10.19f, 13.5433f, 10.2558f, 11.8995f, 11.8996f);
    pathBuilder2.curveTo(10.1872f, 13.6119f, 10.1872f, 16.3881f, 11.8995f, 18.1004f);
    pathBuilder2.curveTo(13.6118f, 19.8127f, 16.388f, 19.8127f, 18.1003f, 18.1004f);
    pathBuilder2.curveTo(19.7441f, 16.4566f, 19.8099f, 13.8323f, 18.2976f, 12.11f);
    pathBuilder2.lineTo(18.1003f, 11.8996f);
    pathBuilder2.lineTo(17.8899f, 11.7023f);
    pathBuilder2.close();
    VectorBuilders.addPath(builder, pathBuilder2.getNodes(), 0, solidColor2, null, 0.0f, 0, 0, 4.0f);
    ImageVector built = builder.build();
    // Caching the built vector means later calls skip the whole construction.
    instagramIcon = built;
    return built;
  }
}

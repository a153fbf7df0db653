/*
 * Builds a 40×40 vector icon of a round cover and exposes it through a lazily created extension
 * property. The icon is drawn in black over a transparent circle with a thin outline. The getter
 * is the only code that reads or writes the file-private cache. The first read runs the builder
 * and stores the result, and every later read returns that same ImageVector instance. Each path()
 * call adds one filled and stroked shape in order, so later shapes paint over earlier ones: the
 * background circle, the rim with four corner lobes, the centre ring and eight wedge-shaped slots
 * around the centre.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Holds the built icon. It is null until the first read of srManhole, and the getter never resets
 * it afterwards.
 */
private var srManholeCache: ImageVector? = null

/**
 * Extension property read through an Nyc311 receiver. An extension property cannot have a backing
 * field, so the cache above serves in its place.
 */
public val Nyc311.srManhole: ImageVector
  get() {
    // Returning here once the cache is filled means the path data below is turned into an
    // ImageVector only on the first read.
    if (srManholeCache != null) {
      // The non-null assertion is needed because Kotlin cannot smart-cast a mutable top-level
      // property after a null check. The check just above makes the assertion succeed.
      return srManholeCache!!
    }
    // Viewport and default size are both 40, so at the default size one path unit maps to one dp.
    // Drawn at 24.dp, for example, every coordinate is scaled by 24/40 = 0.6.
    srManholeCache = Builder(name = "SrManhole", defaultWidth = 40.0.dp, defaultHeight =
                40.0.dp, viewportWidth = 40.0f, viewportHeight = 40.0f).apply {
      // Background
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.5f
      ) {
        // Starting at the centre (20, 20) and moving left by the radius puts the pen at (0.25,
        // 20), the left end of the circle's horizontal diameter.
        moveTo(20.0f, 20.0f)
        moveToRelative(-19.75f, 0.0f)
        // Each arc has radius 19.75 and spans 39.5 units, the full diameter, so it draws a half
        // circle. With the 0.5 stroke centred on the path, the outer edge of the line sits 19.75 +
        // 0.25 = 20 from the centre, exactly at the viewport edge. The fill has alpha 0, so only
        // the stroke shows.
        arcToRelative(19.75f, 19.75f, 0.0f, true, true, 39.5f, 0.0f)
        // A second arc is needed because, under SVG arc rules, an arc whose end point equals its
        // start point is skipped. A full circle therefore cannot be drawn as one arc.
        arcToRelative(19.75f, 19.75f, 0.0f, true, true, -39.5f, 0.0f)
      }
      // Outer solid
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.4f
      ) {
        // Outline of the rim, starting at the rightmost point (31, 20.5). It runs round a circle
        // of radius about 10.5 centred near (20.5, 20.5). At each diagonal it bulges into a
        // rounded lobe, for example the upper-right lobe between (29.34, 14.84) and (26.16,
        // 11.66).
        moveTo(31.0f, 20.5f)
        curveTo(31.0017f, 18.4923f, 30.4241f, 16.527f, 29.3363f, 14.8393f)
        curveTo(29.8268f, 14.2586f, 29.9915f, 13.4698f, 29.7742f, 12.7415f)
        curveTo(29.557f, 12.013f, 28.9873f, 11.4432f, 28.2589f, 11.2259f)
        curveTo(27.5306f, 11.0087f, 26.7417f, 11.1733f, 26.161f, 11.6637f)
        curveTo(24.4726f, 10.5775f, 22.5075f, 10.0f, 20.4998f, 10.0f)
        curveTo(18.4923f, 10.0f, 16.5272f, 10.5775f, 14.8387f, 11.6637f)
        curveTo(14.2581f, 11.1735f, 13.4696f, 11.009f, 12.7413f, 11.2261f)
        curveTo(12.0132f, 11.4434f, 11.4436f, 12.013f, 11.2262f, 12.7412f)
        curveTo(11.0091f, 13.4694f, 11.1736f, 14.2579f, 11.6638f, 14.8386f)
        // This curve carries the outline from the upper-left lobe at (11.66, 14.84) down the left
        // side to (10, 20.5), the leftmost point of the rim.
        curveTo(10.5775f, 16.5269f, 10.0f, 18.4921f, 10.0f, 20.4997f)
        curveTo(10.0f, 22.5072f, 10.5775f, 24.4723f, 11.6638f, 26.1608f)
        curveTo(11.1743f, 26.7416f, 11.0102f, 27.5298f, 11.2275f, 28.2577f)
        curveTo(11.4448f, 28.9855f, 12.0142f, 29.5549f, 12.742f, 29.772f)
        curveTo(13.4699f, 29.9893f, 14.2581f, 29.8251f, 14.8387f, 29.3355f)
        curveTo(16.5269f, 30.4219f, 18.4921f, 30.9995f, 20.4998f, 30.9995f)
        curveTo(22.5075f, 30.9995f, 24.4725f, 30.4219f, 26.1606f, 29.3355f)
        curveTo(26.7414f, 29.8253f, 27.5297f, 29.9895f, 28.2578f, 29.7722f)
        curveTo(28.9859f, 29.5549f, 29.5553f, 28.9855f, 29.7726f, 28.2574f)
        curveTo(29.9899f, 27.5293f, 29.8257f, 26.741f, 29.3359f, 26.1602f)
        curveTo(30.4237f, 24.4727f, 31.0014f, 22.5074f, 30.9999f, 20.4998f)
        // This straight line bridges the small gap between the last curve's end, (30.9999,
        // 20.4998), and the start point, so close() seals the outline there.
        lineTo(31.0f, 20.5f)
        close()
        // Inner outline of the upper-right lobe. It shares the rim's fill and the builder's
        // default non-zero fill type, so whether it renders as a hole depends on its winding
        // relative to the outer outline.
        moveTo(28.728f, 12.2721f)
        curveTo(28.9837f, 12.5286f, 29.1435f, 12.8653f, 29.1805f, 13.2256f)
        curveTo(29.2174f, 13.5859f, 29.1294f, 13.9479f, 28.9312f, 14.2511f)
        curveTo(28.3144f, 13.4202f, 27.5791f, 12.6842f, 26.749f, 12.0665f)
        curveTo(27.0525f, 11.8687f, 27.4146f, 11.7811f, 27.7749f, 11.8186f)
        curveTo(28.1353f, 11.856f, 28.4717f, 12.0161f, 28.728f, 12.2721f)
        lineTo(28.728f, 12.2721f)
        close()
        moveTo(11.8104f, 13.3874f)
        curveTo(11.8101f, 13.0063f, 11.9477f, 12.638f, 12.198f, 12.3507f)
        curveTo(12.4482f, 12.0634f, 12.7942f, 11.8764f, 13.1716f, 11.8245f)
        curveTo(13.5491f, 11.7725f, 13.9326f, 11.8592f, 14.2512f, 12.0681f)
        curveTo(13.4211f, 12.6852f, 12.6856f, 13.4206f, 12.0685f, 14.2508f)
        curveTo(11.8998f, 13.9945f, 11.81f, 13.6942f, 11.8104f, 13.3874f)
        close()
        moveTo(12.2725f, 28.7276f)
        curveTo(12.0161f, 28.4716f, 11.8558f, 28.1349f, 11.8188f, 27.7744f)
        curveTo(11.7817f, 27.4139f, 11.8702f, 27.0518f, 12.0693f, 26.7489f)
        curveTo(12.6859f, 27.5799f, 13.4212f, 28.3158f, 14.2515f, 28.9335f)
        curveTo(13.948f, 29.1315f, 13.5858f, 29.2192f, 13.2254f, 29.1817f)
        curveTo(12.8651f, 29.1442f, 12.5287f, 28.9837f, 12.2725f, 28.7276f)
        lineTo(12.2725f, 28.7276f)
        close()
        // Inner circle of radius about 9.82, spanning x 10.6782 to 30.3228. It winds opposite to
        // the outer outline, so non-zero filling leaves its interior empty. The rim therefore
        // shows as a band about 10.5 − 9.82 = 0.68 units wide.
        moveTo(10.6782f, 20.5001f)
        curveTo(10.6782f, 17.8951f, 11.713f, 15.3967f, 13.555f, 13.5546f)
        curveTo(15.3972f, 11.7126f, 17.8954f, 10.6778f, 20.5005f, 10.6778f)
        curveTo(23.1056f, 10.6778f, 25.6038f, 11.7126f, 27.446f, 13.5546f)
        curveTo(29.288f, 15.3967f, 30.3228f, 17.895f, 30.3228f, 20.5001f)
        curveTo(30.3228f, 23.1052f, 29.288f, 25.6034f, 27.446f, 27.4455f)
        curveTo(25.6038f, 29.2875f, 23.1056f, 30.3224f, 20.5005f, 30.3224f)
        curveTo(17.8965f, 30.3193f, 15.3999f, 29.2834f, 13.5585f, 27.4421f)
        curveTo(11.7171f, 25.6007f, 10.6812f, 23.104f, 10.6782f, 20.5001f)
        close()
        // Lower-right lobe, traced like the upper-right one and mirrored across y = 20.5: its
        // start y is 28.7276 against 12.2721, and their sum is 41.
        moveTo(28.728f, 28.7276f)
        curveTo(28.4714f, 28.9833f, 28.1348f, 29.1429f, 27.7745f, 29.18f)
        curveTo(27.4142f, 29.217f, 27.0522f, 29.129f, 26.749f, 28.9308f)
        curveTo(27.5799f, 28.3139f, 28.3159f, 27.5787f, 28.9339f, 26.7486f)
        curveTo(29.1319f, 27.0521f, 29.2194f, 27.4142f, 29.1819f, 27.7745f)
        curveTo(29.1444f, 28.1349f, 28.9841f, 28.4715f, 28.728f, 28.7276f)
        lineTo(28.728f, 28.7276f)
        close()
      }
      // Inner solid
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.4f
      ) {
        // Outer circle of the centre ring, radius 1.3548 about (20.3548, 20.3548). It is made of
        // eight curves, each covering an eighth of the circle.
        moveTo(20.3548f, 19.0f)
        curveTo(19.9955f, 19.0f, 19.6509f, 19.1427f, 19.3968f, 19.3968f)
        curveTo(19.1427f, 19.6509f, 19.0f, 19.9955f, 19.0f, 20.3548f)
        curveTo(19.0f, 20.7141f, 19.1427f, 21.0587f, 19.3968f, 21.3128f)
        curveTo(19.6509f, 21.5669f, 19.9955f, 21.7096f, 20.3548f, 21.7096f)
        curveTo(20.7141f, 21.7096f, 21.0587f, 21.5669f, 21.3128f, 21.3128f)
        curveTo(21.5669f, 21.0587f, 21.7096f, 20.7141f, 21.7096f, 20.3548f)
        curveTo(21.7096f, 19.9955f, 21.5669f, 19.6509f, 21.3128f, 19.3968f)
        curveTo(21.0587f, 19.1427f, 20.7141f, 19.0f, 20.3548f, 19.0f)
        close()
        // Inner circle with half that radius, 0.6774. It is traced in the opposite direction, so
        // the non-zero fill leaves a hole and the centre shows as a ring.
        moveTo(20.3548f, 21.0322f)
        curveTo(20.1752f, 21.0322f, 20.0028f, 20.9608f, 19.8758f, 20.8338f)
        curveTo(19.7488f, 20.7068f, 19.6774f, 20.5344f, 19.6774f, 20.3548f)
        curveTo(19.6774f, 20.1752f, 19.7488f, 20.0028f, 19.8758f, 19.8758f)
        curveTo(20.0028f, 19.7488f, 20.1752f, 19.6774f, 20.3548f, 19.6774f)
        curveTo(20.5344f, 19.6774f, 20.7068f, 19.7488f, 20.8338f, 19.8758f)
        curveTo(20.9608f, 20.0028f, 21.0322f, 20.1752f, 21.0322f, 20.3548f)
        curveTo(21.0322f, 20.5344f, 20.9608f, 20.7068f, 20.8338f, 20.8338f)
        curveTo(20.7068f, 20.9608f, 20.5344f, 21.0322f, 20.3548f, 21.0322f)
        close()
      }
      // Each of the eight remaining paths draws one slot: an outer wedge outline plus a smaller
      // inner outline, sharing the same black fill and 0.4 stroke. The slots come in pairs that
      // mirror each other about lines near x = 20.45 and y = 20.47.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.4f
      ) {
        // Upper-left slot. The outline runs straight from (16.45, 14.35) to (18.06, 16.94) and
        // bends round the short edge nearest the centre. It then climbs to (19.05, 13.26) and
        // returns along the rounded outer edge.
        moveTo(16.4474f, 14.3509f)
        lineTo(18.0633f, 16.9362f)
        curveTo(18.1613f, 17.093f, 18.367f, 17.1423f, 18.5254f, 17.0469f)
        curveTo(18.8412f, 16.8568f, 19.1836f, 16.715f, 19.5415f, 16.6262f)
        curveTo(19.6286f, 16.6045f, 19.7036f, 16.549f, 19.7499f, 16.472f)
        curveTo(19.7962f, 16.3949f, 19.8099f, 16.3027f, 19.788f, 16.2154f)
        lineTo(19.0486f, 13.2572f)
        curveTo(19.0034f, 13.0758f, 18.8197f, 12.9654f, 18.6382f, 13.0106f)
        curveTo(17.9041f, 13.1928f, 17.2022f, 13.4863f, 16.5572f, 13.8811f)
        curveTo(16.48f, 13.9283f, 16.425f, 14.0043f, 16.4043f, 14.0923f)
        curveTo(16.3836f, 14.1803f, 16.3988f, 14.2729f, 16.4468f, 14.3495f)
        lineTo(16.4474f, 14.3509f)
        close()
        // Inner outline of the upper-left slot, spanning x 17.21 to 19.05. The final
        // verticalLineTo moves only from 13.7568 to 13.7582, so the subpath ends on its own start
        // point.
        moveTo(18.4739f, 13.7582f)
        lineTo(19.0497f, 16.0638f)
        curveTo(18.8501f, 16.1301f, 18.6555f, 16.2109f, 18.4675f, 16.3055f)
        lineTo(17.2075f, 14.2875f)
        curveTo(17.6105f, 14.068f, 18.0348f, 13.8902f, 18.4739f, 13.7568f)
        verticalLineTo(13.7582f)
        close()
      }
      // Upper-right slot, the mirror image of the upper-left one across x ≈ 20.45. For example,
      // its corner at x 24.4565 pairs with 16.4474, and their midpoint is 20.452.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.4f
      ) {
        moveTo(24.4992f, 14.0929f)
        curveTo(24.4785f, 14.0049f, 24.4235f, 13.9288f, 24.3465f, 13.8815f)
        curveTo(23.7021f, 13.4866f, 23.0009f, 13.1925f, 22.2674f, 13.0097f)
        curveTo(22.0863f, 12.9657f, 21.9033f, 13.0756f, 21.857f, 13.2563f)
        lineTo(21.1176f, 16.2142f)
        curveTo(21.0957f, 16.3014f, 21.1095f, 16.3937f, 21.1557f, 16.4706f)
        curveTo(21.202f, 16.5477f, 21.277f, 16.6032f, 21.3641f, 16.625f)
        curveTo(21.722f, 16.7138f, 22.0645f, 16.8556f, 22.3802f, 17.0457f)
        curveTo(22.5386f, 17.1411f, 22.7443f, 17.0918f, 22.8423f, 16.935f)
        lineTo(24.4565f, 14.3513f)
        curveTo(24.5048f, 14.2744f, 24.5202f, 14.1812f, 24.4992f, 14.0929f)
        lineTo(24.4992f, 14.0929f)
        close()
        // Inner outline of the upper-right slot. Its corner (22.4358, 16.3046) mirrors (18.4675,
        // 16.3055) in the upper-left slot.
        moveTo(22.4358f, 16.3046f)
        curveTo(22.2479f, 16.2099f, 22.0533f, 16.1292f, 21.8536f, 16.0628f)
        lineTo(22.4293f, 13.7573f)
        curveTo(22.8685f, 13.8906f, 23.2927f, 14.0684f, 23.6957f, 14.288f)
        lineTo(22.4358f, 16.3046f)
        close()
      }
      // Lower-left slot, mirroring the upper-left one across y ≈ 20.47. This outline begins at the
      // end nearest the centre, (19.75, 24.48), rather than at the outer corner.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.4f
      ) {
        moveTo(19.7481f, 24.4753f)
        curveTo(19.7019f, 24.3981f, 19.6269f, 24.3426f, 19.5397f, 24.3209f)
        curveTo(19.182f, 24.2321f, 18.8395f, 24.0903f, 18.5236f, 23.9002f)
        curveTo(18.3653f, 23.8048f, 18.1597f, 23.8541f, 18.0617f, 24.0109f)
        lineTo(16.4457f, 26.5965f)
        curveTo(16.3978f, 26.6732f, 16.3825f, 26.7657f, 16.4031f, 26.8537f)
        curveTo(16.4238f, 26.9417f, 16.4788f, 27.0178f, 16.5558f, 27.065f)
        curveTo(17.2004f, 27.4596f, 17.9014f, 27.7535f, 18.6347f, 27.9365f)
        curveTo(18.8162f, 27.9817f, 18.9999f, 27.8713f, 19.0452f, 27.6899f)
        lineTo(19.7846f, 24.7317f)
        curveTo(19.8069f, 24.6448f, 19.7937f, 24.5525f, 19.748f, 24.4753f)
        lineTo(19.7481f, 24.4753f)
        close()
        // Inner outline of the lower-left slot. Its point (18.4739, 27.1876) mirrors (18.4739,
        // 13.7582) above, and the midpoint of the two y values is 20.473.
        moveTo(18.4739f, 27.1876f)
        curveTo(18.0347f, 27.0544f, 17.6103f, 26.8765f, 17.2075f, 26.6568f)
        lineTo(18.4681f, 24.6402f)
        curveTo(18.656f, 24.7356f, 18.8506f, 24.8173f, 19.0504f, 24.8844f)
        lineTo(18.4739f, 27.1876f)
        close()
      }
      // Lower-right slot, mirroring the lower-left one across x ≈ 20.45. It completes the four
      // slots above and below the centre.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.4f
      ) {
        moveTo(24.4565f, 26.5962f)
        lineTo(22.8406f, 24.0109f)
        horizontalLineTo(22.8405f)
        curveTo(22.7426f, 23.8541f, 22.537f, 23.8048f, 22.3785f, 23.9002f)
        curveTo(22.0627f, 24.0903f, 21.7202f, 24.2321f, 21.3624f, 24.3209f)
        curveTo(21.2752f, 24.3426f, 21.2003f, 24.3981f, 21.1541f, 24.4751f)
        curveTo(21.1078f, 24.5522f, 21.094f, 24.6445f, 21.1158f, 24.7317f)
        lineTo(21.8552f, 27.6899f)
        curveTo(21.9006f, 27.8713f, 22.0843f, 27.9817f, 22.2657f, 27.9365f)
        curveTo(23.0f, 27.754f, 23.7019f, 27.4599f, 24.3471f, 27.0647f)
        curveTo(24.4242f, 27.0175f, 24.4792f, 26.9414f, 24.4999f, 26.8534f)
        curveTo(24.5207f, 26.7654f, 24.5054f, 26.6729f, 24.4575f, 26.5962f)
        lineTo(24.4565f, 26.5962f)
        close()
        // Inner outline of the lower-right slot, running from (22.43, 27.19) to its corner nearest
        // the centre at (22.4358, 24.6422).
        moveTo(22.4301f, 27.1876f)
        lineTo(21.8535f, 24.8844f)
        curveTo(22.0533f, 24.8179f, 22.2479f, 24.737f, 22.4358f, 24.6422f)
        lineTo(23.6964f, 26.6588f)
        curveTo(23.2934f, 26.8779f, 22.869f, 27.055f, 22.43f, 27.1876f)
        lineTo(22.4301f, 27.1876f)
        close()
      }
      // Upper-right side slot: the same wedge shape turned a quarter turn. It points from the
      // right part of the rim toward the centre, with its outer corner at (26.58, 16.47) and its
      // point nearest the centre near (23.89, 18.55).
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.4f
      ) {
        moveTo(26.5828f, 16.4685f)
        lineTo(23.9985f, 18.0846f)
        curveTo(23.8417f, 18.1824f, 23.7924f, 18.3881f, 23.8877f, 18.5466f)
        curveTo(24.0777f, 18.8617f, 24.2194f, 19.2036f, 24.3083f, 19.5605f)
        curveTo(24.3301f, 19.6479f, 24.3856f, 19.7229f, 24.4625f, 19.7692f)
        curveTo(24.5397f, 19.8156f, 24.632f, 19.8294f, 24.7193f, 19.8074f)
        lineTo(27.6775f, 19.0678f)
        curveTo(27.8588f, 19.0225f, 27.9692f, 18.8387f, 27.9239f, 18.6573f)
        curveTo(27.7411f, 17.9241f, 27.4472f, 17.2232f, 27.0522f, 16.5791f)
        curveTo(27.005f, 16.502f, 26.929f, 16.4469f, 26.841f, 16.4262f)
        curveTo(26.753f, 16.4055f, 26.6605f, 16.4208f, 26.5838f, 16.4685f)
        lineTo(26.5828f, 16.4685f)
        close()
        // Inner outline of the upper-right side slot. Its long edge runs from (27.1755, 18.495) to
        // (24.8699, 19.0708), matching the outer outline's edge from (27.68, 19.07) to (24.72,
        // 19.81).
        moveTo(27.1755f, 18.495f)
        lineTo(24.8699f, 19.0708f)
        curveTo(24.8034f, 18.8712f, 24.7226f, 18.6766f, 24.6281f, 18.4886f)
        lineTo(26.6458f, 17.23f)
        curveTo(26.8652f, 17.6325f, 27.043f, 18.0563f, 27.1765f, 18.495f)
        horizontalLineTo(27.1755f)
        close()
      }
      // Lower-right side slot, mirroring the upper-right side slot across y ≈ 20.47. Its outer
      // corner at y 24.4786 pairs with 16.4685.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.4f
      ) {
        moveTo(27.6775f, 21.8788f)
        lineTo(24.72f, 21.1391f)
        curveTo(24.6327f, 21.1178f, 24.5408f, 21.1316f, 24.4635f, 21.1774f)
        curveTo(24.3864f, 21.2237f, 24.3309f, 21.2987f, 24.3092f, 21.3861f)
        curveTo(24.2202f, 21.7437f, 24.0784f, 22.0861f, 23.8885f, 22.4022f)
        curveTo(23.7936f, 22.5603f, 23.8428f, 22.7655f, 23.9992f, 22.8633f)
        lineTo(26.5828f, 24.4786f)
        curveTo(26.6367f, 24.5124f, 26.6988f, 24.53f, 26.7623f, 24.53f)
        curveTo(26.7885f, 24.53f, 26.8145f, 24.527f, 26.8399f, 24.521f)
        curveTo(26.9279f, 24.5003f, 27.0041f, 24.4454f, 27.0513f, 24.3683f)
        curveTo(27.4464f, 23.724f, 27.7403f, 23.023f, 27.9231f, 22.2896f)
        curveTo(27.9686f, 22.1083f, 27.8587f, 21.9245f, 27.6775f, 21.8788f)
        lineTo(27.6775f, 21.8788f)
        close()
        // Inner outline of the lower-right side slot. Its corner (26.6459, 23.7182) mirrors
        // (26.6458, 17.23) in the slot above.
        moveTo(26.6459f, 23.7182f)
        lineTo(24.6292f, 22.4577f)
        curveTo(24.7236f, 22.2696f, 24.8045f, 22.0751f, 24.871f, 21.8754f)
        lineTo(27.1766f, 22.4512f)
        curveTo(27.0432f, 22.8906f, 26.8654f, 23.3151f, 26.6458f, 23.7182f)
        horizontalLineTo(26.6459f)
        close()
      }
      // Upper-left side slot, mirroring the upper-right side slot across a vertical line near x =
      // 20.47. Its outer corner (14.3503, 16.4667) pairs with (26.5828, 16.4685).
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.4f
      ) {
        moveTo(13.257f, 19.0679f)
        lineTo(16.2148f, 19.8076f)
        curveTo(16.3019f, 19.8295f, 16.3942f, 19.8157f, 16.4713f, 19.7695f)
        curveTo(16.5484f, 19.7232f, 16.6039f, 19.6482f, 16.6257f, 19.5611f)
        curveTo(16.7146f, 19.2034f, 16.8564f, 18.8607f, 17.0466f, 18.545f)
        curveTo(17.142f, 18.3865f, 17.0927f, 18.1809f, 16.9359f, 18.0829f)
        lineTo(14.3503f, 16.4667f)
        horizontalLineTo(14.3502f)
        curveTo(14.2735f, 16.4193f, 14.1811f, 16.4041f, 14.0931f, 16.4243f)
        curveTo(14.0053f, 16.4451f, 13.9294f, 16.5001f, 13.8822f, 16.5771f)
        curveTo(13.4871f, 17.2215f, 13.1932f, 17.9226f, 13.0104f, 18.656f)
        curveTo(12.9883f, 18.7434f, 13.0018f, 18.8359f, 13.048f, 18.9132f)
        curveTo(13.0943f, 18.9904f, 13.1696f, 19.0461f, 13.257f, 19.0679f)
        lineTo(13.257f, 19.0679f)
        close()
        // Inner outline of the upper-left side slot. Its long edge from (14.2876, 17.2301) to
        // (13.7569, 18.4969) matches the outer outline's edge near the rim.
        moveTo(14.2876f, 17.2301f)
        lineTo(16.3042f, 18.4904f)
        curveTo(16.2097f, 18.6785f, 16.1288f, 18.8731f, 16.062f, 19.0727f)
        lineTo(13.7569f, 18.4969f)
        curveTo(13.8901f, 18.0575f, 14.0679f, 17.6331f, 14.2876f, 17.2301f)
        horizontalLineTo(14.2876f)
        close()
      }
      // Lower-left side slot, the last of the eight. It mirrors the upper-left side slot across y
      // ≈ 20.47, with its outer corner at y 24.4784 against 16.4667.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.4f
      ) {
        moveTo(14.3506f, 24.4784f)
        lineTo(16.9362f, 22.8624f)
        horizontalLineTo(16.9363f)
        curveTo(17.0928f, 22.7645f, 17.1421f, 22.5591f, 17.047f, 22.4008f)
        curveTo(16.8571f, 22.0849f, 16.7153f, 21.7424f, 16.6264f, 21.3847f)
        curveTo(16.6047f, 21.2975f, 16.5493f, 21.2223f, 16.4721f, 21.176f)
        curveTo(16.395f, 21.1298f, 16.3028f, 21.116f, 16.2155f, 21.1378f)
        lineTo(13.2574f, 21.8775f)
        curveTo(13.0761f, 21.9228f, 12.9657f, 22.1062f, 13.0107f, 22.2877f)
        curveTo(13.1929f, 23.0213f, 13.4866f, 23.7229f, 13.8815f, 24.3677f)
        curveTo(13.9287f, 24.4446f, 14.0046f, 24.4995f, 14.0926f, 24.5202f)
        curveTo(14.1805f, 24.5411f, 14.273f, 24.5258f, 14.3497f, 24.478f)
        lineTo(14.3506f, 24.4784f)
        close()
        // Inner outline of the lower-left side slot. Its corner (13.7581, 22.4519) mirrors
        // (13.7569, 18.4969) in the slot above.
        moveTo(13.7581f, 22.4519f)
        lineTo(16.0633f, 21.8761f)
        horizontalLineTo(16.0634f)
        curveTo(16.1302f, 22.0757f, 16.2111f, 22.2703f, 16.3056f, 22.4584f)
        lineTo(14.288f, 23.7179f)
        curveTo(14.0686f, 23.315f, 13.891f, 22.8907f, 13.7583f, 22.4516f)
        lineTo(13.7581f, 22.4519f)
        close()
      }
    }.build()
    // The cache was just assigned the builder's non-null result, so this assertion succeeds. Later
    // reads return the same instance from the early return.
    return srManholeCache!!
  }

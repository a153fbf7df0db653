/*
 * Builds the park glyph once and returns the cached ImageVector from the static cachedIcon field
 * on later calls. The whole shape is a single closed outline made only of straight segments, with
 * no curves. On screen it is traced clockwise: from a top point down the right side, along the
 * bottom, up the left side and back to the start. It is stroked opaque black at width 1.5 with a
 * transparent fill.
 */
package app.icons5;

import E5.PathFactory;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Park icon, built on first use and cached.
 */
public final class ParkIcon {
    public static ImageVector cachedIcon;

    public static final ImageVector getCachedIcon() {
        ImageVector current = cachedIcon;
        if (current != null) return current;
        // The size arguments alternate between 24 and 22, unlike the square siblings. Every point
        // below lies within 1 to 23 in x and 1 to 21 in y, which is one unit inside 24 and 22 on
        // every side.
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Park", 24.0f, 22.0f, 24.0f, 22.0f);
        SolidColor solidColor2 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor3 = VectorBuilders.solid(ColorKt.Color(4278190080L));
        // The first coordinate pair, (11.8746, 1.0), is the smallest y of the shape. The last
        // lineTo repeats it before close, so the outline ends where these arguments begin.
        PathBuilder path = PathFactory.create(11.8746f, 1.0f, 11.94f, 1.3131f);
        path.lineTo(12.1271f, 1.9251f);
        path.lineTo(12.6912f, 3.2902f);
        path.lineTo(13.1891f, 3.6612f);
        path.lineTo(13.5096f, 3.8508f);
        // horizontalLineTo keeps the current y and verticalLineTo keeps the current x. So
        // (13.5096, 3.8508) moves to (14.2642, 3.8508) and then to (14.2642, 4.3428).
        path.horizontalLineTo(14.2642f);
        path.verticalLineTo(4.3428f);
        path.lineTo(14.387f, 4.7166f);
        path.lineTo(14.516f, 5.0858f);
        path.lineTo(14.5792f, 5.2133f);
        path.lineTo(14.7039f, 5.2694f);
        path.lineTo(14.8934f, 5.334f);
        path.horizontalLineTo(15.0779f);
        path.lineTo(15.3301f, 5.2133f);
        path.lineTo(15.3908f, 5.4587f);
        path.lineTo(15.4568f, 5.8301f);
        path.verticalLineTo(6.2611f);
        path.lineTo(15.3908f, 6.6339f);
        path.lineTo(15.078f, 7.561f);
        path.lineTo(15.0196f, 7.747f);
        path.lineTo(15.078f, 7.8092f);
        path.lineTo(15.1434f, 7.871f);
        path.lineTo(15.2673f, 7.9941f);
        path.lineTo(15.3304f, 8.1229f);
        path.lineTo(15.5233f, 8.4295f);
        path.lineTo(15.7072f, 8.5538f);
        path.lineTo(15.7731f, 8.4941f);
        path.lineTo(15.8975f, 8.4295f);
        path.lineTo(16.0265f, 8.3698f);
        path.lineTo(16.1504f, 8.1849f);
        path.lineTo(16.3975f, 7.8709f);
        path.lineTo(16.6504f, 7.7469f);
        path.lineTo(16.7795f, 7.8091f);
        path.lineTo(17.1573f, 7.9314f);
        path.horizontalLineTo(17.9706f);
        path.lineTo(18.7867f, 7.6229f);
        path.lineTo(19.0452f, 7.4982f);
        path.horizontalLineTo(19.1003f);
        path.verticalLineTo(7.4356f);
        path.lineTo(19.2272f, 7.378f);
        path.horizontalLineTo(19.4829f);
        path.lineTo(19.6061f, 7.4982f);
        path.lineTo(19.7963f, 7.6229f);
        path.horizontalLineTo(20.1069f);
        path.lineTo(20.2359f, 7.5608f);
        path.lineTo(20.4864f, 7.4982f);
        path.lineTo(20.8054f, 7.2518f);
        path.lineTo(21.1841f, 7.0703f);
        // (21.5586, 6.8826) is the smallest y reached on the right side. The next segment turns
        // back left and down to (21.4949, 7.0703).
        path.lineTo(21.5586f, 6.8826f);
        path.lineTo(21.4949f, 7.0703f);
        path.lineTo(21.3686f, 7.4984f);
        path.lineTo(21.1841f, 7.8712f);
        path.lineTo(20.8054f, 8.6114f);
        path.lineTo(20.6154f, 9.2989f);
        path.verticalLineTo(9.3586f);
        path.lineTo(20.5526f, 9.4204f);
        path.verticalLineTo(9.4834f);
        path.lineTo(20.4865f, 9.5998f);
        path.verticalLineTo(9.667f);
        path.lineTo(20.6785f, 9.9166f);
        path.lineTo(20.8054f, 10.2246f);
        path.verticalLineTo(10.4066f);
        path.lineTo(20.739f, 10.6583f);
        path.lineTo(20.6154f, 10.9019f);
        path.lineTo(20.2359f, 11.3373f);
        path.lineTo(19.9256f, 11.834f);
        path.lineTo(19.7964f, 12.3941f);
        path.verticalLineTo(12.6969f);
        path.lineTo(19.9256f, 12.887f);
        path.lineTo(20.1071f, 13.0735f);
        path.lineTo(20.4248f, 13.1986f);
        path.lineTo(20.6785f, 13.2607f);
        // The outline runs right to x 21.5587, within 0.0001 of the earlier peak's x. It then
        // drops 0.1216 to y 13.3823.
        path.horizontalLineTo(21.5587f);
        path.verticalLineTo(13.3823f);
        path.lineTo(21.6831f, 13.5017f);
        path.lineTo(21.7422f, 13.5663f);
        path.lineTo(21.9327f, 13.6916f);
        path.lineTo(22.183f, 13.8185f);
        path.lineTo(22.5023f, 13.8751f);
        path.lineTo(22.8151f, 14.0674f);
        // (23.0, 14.2465) is the rightmost point of the shape. The following horizontalLineTo
        // steps back left by 0.3131 along the same y.
        path.lineTo(23.0f, 14.2465f);
        path.horizontalLineTo(22.6869f);
        path.lineTo(22.3724f, 14.3114f);
        path.lineTo(22.1249f, 14.4361f);
        path.lineTo(21.8084f, 14.5608f);
        path.lineTo(21.3686f, 14.9342f);
        path.lineTo(20.9294f, 15.365f);
        path.lineTo(20.4864f, 15.6763f);
        path.lineTo(19.9256f, 15.9246f);
        path.horizontalLineTo(19.7963f);
        path.lineTo(19.7336f, 15.9848f);
        path.horizontalLineTo(19.6719f);
        path.lineTo(19.5426f, 16.1035f);
        path.lineTo(19.4218f, 16.236f);
        path.lineTo(19.2922f, 16.4151f);
        path.lineTo(19.1671f, 16.5406f);
        path.verticalLineTo(16.6651f);
        path.lineTo(19.2271f, 16.914f);
        path.lineTo(19.4218f, 17.3414f);
        path.lineTo(19.6721f, 17.8396f);
        path.lineTo(19.7337f, 17.9647f);
        path.horizontalLineTo(19.4829f);
        path.lineTo(18.9794f, 18.0268f);
        path.lineTo(18.0359f, 17.9647f);
        path.lineTo(17.2174f, 17.6576f);
        path.lineTo(17.0301f, 17.5936f);
        path.lineTo(16.6504f, 17.5309f);
        path.lineTo(15.9613f, 17.2848f);
        path.lineTo(15.2676f, 17.0379f);
        // From here the outline narrows. It descends from (12.941, 16.0476) to the lowest point,
        // (11.6243, 21.0), then climbs back to (11.1875, 16.0477). The downward spur is therefore
        // about 1.75 wide at y 16 and touches the bottom bound.
        path.lineTo(13.9483f, 16.3514f);
        path.lineTo(12.941f, 16.0476f);
        path.lineTo(12.5704f, 16.3514f);
        path.lineTo(12.3119f, 16.7271f);
        path.lineTo(12.249f, 17.0983f);
        path.lineTo(12.186f, 17.5936f);
        path.lineTo(12.3119f, 18.5847f);
        path.lineTo(12.4439f, 19.5151f);
        path.lineTo(12.249f, 20.3797f);
        path.lineTo(11.6243f, 21.0f);
        // This segment moves straight up 0.4332 from the bottom point, keeping x at 11.6243.
        path.verticalLineTo(20.5668f);
        path.lineTo(11.6907f, 19.7002f);
        path.lineTo(11.8111f, 18.0268f);
        path.lineTo(11.4379f, 16.4153f);
        path.lineTo(11.1875f, 16.0477f);
        path.verticalLineTo(15.9851f);
        path.lineTo(11.1214f, 15.9249f);
        path.horizontalLineTo(10.8079f);
        path.lineTo(10.6156f, 15.8585f);
        path.lineTo(10.4313f, 15.7928f);
        path.lineTo(10.2412f, 15.8585f);
        path.lineTo(10.0493f, 15.9249f);
        path.lineTo(9.9258f, 16.0477f);
        path.lineTo(9.5491f, 16.2939f);
        path.lineTo(9.2322f, 16.6027f);
        path.lineTo(8.9187f, 16.9143f);
        path.lineTo(8.7929f, 17.0382f);
        path.horizontalLineTo(8.4739f);
        path.lineTo(8.0996f, 17.1654f);
        path.lineTo(7.3465f, 17.4065f);
        path.lineTo(6.5926f, 17.7131f);
        path.lineTo(5.9004f, 18.0271f);
        path.lineTo(5.1465f, 18.0888f);
        path.lineTo(4.4567f, 17.8399f);
        path.lineTo(4.5188f, 17.6579f);
        path.lineTo(4.5829f, 17.4669f);
        path.lineTo(4.6457f, 17.0986f);
        path.lineTo(4.5829f, 16.6653f);
        path.lineTo(4.3909f, 16.3515f);
        path.lineTo(4.1425f, 16.1038f);
        path.lineTo(3.766f, 16.0477f);
        path.lineTo(3.4444f, 15.9851f);
        path.lineTo(3.1965f, 15.8585f);
        path.lineTo(3.0085f, 15.736f);
        path.lineTo(2.568f, 15.4272f);
        path.lineTo(1.7512f, 14.7453f);
        // (1.0, 14.4981) is the leftmost point. It mirrors the right side's 23.0, so each side is
        // one unit from its x bound.
        path.lineTo(1.0f, 14.4981f);
        path.lineTo(1.1849f, 14.3117f);
        path.lineTo(1.6269f, 14.0029f);
        path.lineTo(2.6302f, 13.5667f);
        path.lineTo(3.6425f, 13.1989f);
        path.lineTo(3.8925f, 13.0738f);
        path.lineTo(4.0747f, 12.9469f);
        path.lineTo(4.1425f, 12.7628f);
        path.verticalLineTo(12.6381f);
        path.lineTo(4.0747f, 12.5137f);
        path.lineTo(4.0133f, 12.3301f);
        path.lineTo(3.9502f, 12.2018f);
        path.lineTo(3.6424f, 11.8969f);
        path.lineTo(3.3873f, 11.5895f);
        path.lineTo(3.1332f, 11.3376f);
        path.verticalLineTo(11.0319f);
        path.lineTo(3.1963f, 10.6586f);
        path.lineTo(3.321f, 10.2876f);
        path.lineTo(3.3873f, 9.9759f);
        path.verticalLineTo(9.6001f);
        path.lineTo(3.26f, 9.2992f);
        path.lineTo(3.1332f, 9.1072f);
        path.lineTo(2.9465f, 8.7386f);
        path.lineTo(2.63f, 8.061f);
        // Going from (2.4434, 7.4359) up to 7.252 gives the left side's smallest y. That is 0.3694
        // below the right side's peak at 6.8826.
        path.lineTo(2.4434f, 7.4359f);
        path.verticalLineTo(7.252f);
        path.lineTo(2.6928f, 7.3783f);
        path.lineTo(3.0704f, 7.6232f);
        path.lineTo(4.0747f, 7.9943f);
        path.horizontalLineTo(4.5188f);
        path.lineTo(5.02f, 7.9317f);
        path.lineTo(5.2703f, 7.7472f);
        path.lineTo(5.4627f, 7.9317f);
        path.lineTo(5.6503f, 7.9943f);
        path.lineTo(5.9005f, 8.061f);
        path.lineTo(6.277f, 8.1232f);
        path.horizontalLineTo(6.7852f);
        path.lineTo(7.6627f, 8.3075f);
        path.lineTo(7.9155f, 8.4298f);
        path.lineTo(7.9758f, 8.3701f);
        path.lineTo(8.0997f, 8.3075f);
        path.lineTo(8.1658f, 8.1852f);
        path.lineTo(8.4163f, 7.9316f);
        path.lineTo(8.5447f, 7.747f);
        path.verticalLineTo(7.561f);
        path.lineTo(8.4739f, 7.1922f);
        path.lineTo(8.4163f, 6.5049f);
        path.lineTo(8.3504f, 5.7651f);
        // This is a short vertical rise from y 5.7651 to 5.4588 at x 8.3504, before the outline
        // climbs toward the top.
        path.verticalLineTo(5.4588f);
        path.lineTo(8.5447f, 5.5188f);
        path.horizontalLineTo(8.7319f);
        path.lineTo(8.8556f, 5.4588f);
        path.lineTo(8.9816f, 5.3939f);
        path.lineTo(9.1037f, 5.2135f);
        path.lineTo(9.1724f, 5.086f);
        path.lineTo(9.296f, 4.6523f);
        path.lineTo(9.422f, 4.2813f);
        path.lineTo(9.6094f, 3.9669f);
        path.lineTo(9.6744f, 3.9051f);
        path.verticalLineTo(3.8509f);
        path.horizontalLineTo(9.8649f);
        path.lineTo(9.9892f, 3.9051f);
        path.lineTo(10.049f, 3.9669f);
        path.lineTo(10.3019f, 3.7215f);
        path.lineTo(10.6153f, 3.2304f);
        path.lineTo(10.868f, 2.7323f);
        path.lineTo(11.3076f, 1.6786f);
        // The outline returns exactly to (11.8746, 1.0), the starting coordinates. As a result,
        // close joins two coincident points.
        path.lineTo(11.8746f, 1.0f);
        path.close();
        // This passes 1 in the third argument, as the Navigation and Pin paths do. In the slot
        // after the 1.5 stroke width it passes 0, where every other path in these icons passes 1.
        VectorBuilders.addPath(builder, path.getNodes(), 1, solidColor2, solidColor3, 1.5f, 0, 1, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}

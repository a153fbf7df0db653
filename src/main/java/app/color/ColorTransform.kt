/*
 * Converts a packed color from one color space to another. The base ColorTransform reads the
 * channels from the Long and turns them into three XYZ values through target's toXyzPacked and
 * convertThirdChannel. It may multiply them by a per-channel scale, then hands them to
 * intermediate.convertTo with source as the destination space. AdaptedColorTransform overrides
 * that path for two RgbColorSpace instances. It builds one 3x3 matrix at construction and applies
 * curve, matrix and curve on each call. The scale array and the matrix are both set when the
 * transform is built, and convert only reads them.
 */
package app.color

import app.graphics.Density
import app.jobs.TransferFunction
import app.transfer.TransferCurve
import app.ui3.ColorConversions

/**
 * When scale is non-null it must hold at least three entries, because convert reads indices 0 to
 * 2.
 */
open class ColorTransform(
    val source: ColorSpace2,
    val target: ColorSpace2,
    val intermediate: ColorSpace2,
    val scale: FloatArray?
) {

    /**
     * The render intent affects only the scale array, through scaleFor; the other spaces come from
     * the two companion helpers.
     */
    constructor(source: ColorSpace2, target: ColorSpace2, renderIntent: Int) : this(
        source = target,
        target = convertedSource(source),
        intermediate = convertedTarget(target),
        scale = scaleFor(source, target, renderIntent)
    )

    open fun convert(argb: Long): Long {
        val r = Density.red(argb)
        val g = Density.green(argb)
        val b = Density.blue(argb)
        val alpha = Density.alpha(argb)
        // The first two XYZ values arrive packed in one Long, and the third comes from a second
        // toXyz call.
        val packedXy: Long = target.toXyzPacked(r, g, b)
        // Reverses toXyzPacked: the high 32 bits decode to the first value and the low 32 bits to
        // the second.
        var f1 = Float.fromBits((packedXy shr 32).toInt())
        var f2 = Float.fromBits((packedXy and 0x00000000ffffffffL).toInt())
        var f3 = target.convertThirdChannel(r, g, b)

        val scale = scale
        // A null scale leaves the three XYZ values unchanged.
        if (scale != null) {
            f1 *= scale[0]
            f2 *= scale[1]
            f3 *= scale[2]
        }
        return intermediate.convertTo(f1, f2, f3, alpha, source)
    }

    companion object {

        /**
         * A space whose model equals RGB is passed through ColorSpaceUtils.adapt; any other space
         * is returned as given.
         */
        private fun convertedSource(source: ColorSpace2): ColorSpace2 {
            return if (ColorModel.equal(source.model, ColorModel.RGB)) {
                ColorSpaceUtils.adapt(source)
            } else {
                source
            }
        }

        /**
         * Applies the same rule as convertedSource to the other space.
         */
        private fun convertedTarget(targetSpace: ColorSpace2): ColorSpace2 {
            return if (ColorModel.equal(targetSpace.model, ColorModel.RGB)) {
                ColorSpaceUtils.adapt(targetSpace)
            } else {
                targetSpace
            }
        }

        private fun scaleFor(src: ColorSpace2, dst: ColorSpace2, intent: Int): FloatArray? {
            // only intent 3 rescales by the ratio of the white points
            if (intent != 3) {
                return null
            }
            val srcModelIsRgb = ColorModel.equal(src.model, ColorModel.RGB)
            val dstModelIsRgb = ColorModel.equal(dst.model, ColorModel.RGB)

            // Returns null when both spaces or neither space is RGB, so a scale exists only when
            // exactly one side is RGB.
            if (srcModelIsRgb && dstModelIsRgb || !srcModelIsRgb && !dstModelIsRgb) {
                return null
            }

            // The cast throws ClassCastException if the RGB-model space is not an RgbColorSpace.
            val rgb = (if (srcModelIsRgb) src else dst) as RgbColorSpace

            // The RGB side uses its own white point and the other side uses the reference white.
            // For example, an RGB source whose white X is 0.9, against a reference X of 1.0, gives
            // scale[0] = 0.9 / 1.0 = 0.9.
            var srcWP = Illuminants.referenceWhiteXyz
            if (srcModelIsRgb) {
                srcWP = rgb.whitePoint.toXyz()
            }
            var dstWP = Illuminants.referenceWhiteXyz
            if (dstModelIsRgb) {
                dstWP = rgb.whitePoint.toXyz()
            }

            return floatArrayOf(srcWP[0] / dstWP[0], srcWP[1] / dstWP[1], srcWP[2] / dstWP[2])
        }
    }

    /**
     * Passes dst, src, dst and a null scale to the base constructor; the base convert path does
     * not run, because convert is overridden below.
     */
    class AdaptedColorTransform(src: RgbColorSpace, dst: RgbColorSpace, intent: Int) : ColorTransform(dst, src, dst, null) {

        val sourceSpace: RgbColorSpace = src

        val targetSpace: RgbColorSpace = dst

        /**
         * Computed once, when the transform is built, from the constructor arguments; each convert
         * call only reads it.
         */
        val adaptationMatrix = computeAdaptation(src, dst, intent)

        override fun convert(argb: Long): Long {
            val r = Density.red(argb)
            val g = Density.green(argb)
            val b = Density.blue(argb)
            val alpha = Density.alpha(argb)

            val sourceEotf: TransferCurve = sourceSpace.transferCurve
            // Each channel goes through the source space's transferCurve before the matrix is
            // applied.
            val srcR = sourceEotf.evaluate(r.toDouble()).toFloat()
            val srcG = sourceEotf.evaluate(g.toDouble()).toFloat()
            val srcB = sourceEotf.evaluate(b.toDouble()).toFloat()

            // 3x3 matrix stored column by column
            var r1 = srcR * adaptationMatrix[0] + srcG * adaptationMatrix[3] + srcB * adaptationMatrix[6]
            var g1 = srcR * adaptationMatrix[1] + srcG * adaptationMatrix[4] + srcB * adaptationMatrix[7]
            var b1 = srcR * adaptationMatrix[2] + srcG * adaptationMatrix[5] + srcB * adaptationMatrix[8]

            val targetSpace: RgbColorSpace = this.targetSpace
            val targetEotf: TransferFunction = targetSpace.transferFunction
            // The target space's transferFunction runs after the matrix, and the color is then
            // built in targetSpace with the original alpha.
            r1 = targetEotf.evaluate(r1.toDouble()).toFloat()
            g1 = targetEotf.evaluate(g1.toDouble()).toFloat()
            b1 = targetEotf.evaluate(b1.toDouble()).toFloat()
            return ColorConversions.convert(r1, g1, b1, alpha, targetSpace)
        }

        companion object {

            fun computeAdaptation(src: RgbColorSpace, dst: RgbColorSpace, intent: Int): FloatArray {
                val srcWhitePoint = src.whitePoint
                val dstWhitePoint = dst.whitePoint

                val chromaticAdaptationMatrix: FloatArray

                // When the white points match, no adaptation is needed, and the result is
                // dst.inverseTransform multiplied with src.transform.
                if (ColorSpaceUtils.sameWhitePoint(srcWhitePoint, dstWhitePoint)) {
                    chromaticAdaptationMatrix = ColorSpaceUtils.multiply(dst.inverseTransform, src.transform)
                } else {

                    val srcXyY = srcWhitePoint.toXyz()
                    val dstXyY = dstWhitePoint.toXyz()

                    var srcStd: FloatArray = src.transform
                    if (!ColorSpaceUtils.sameWhitePoint(srcWhitePoint, Illuminants.referenceWhitePoint)) {
                        // Applies Bradford adaptation from the source white to the reference
                        // white. copyOf(3) hands it a new three-element array instead of the
                        // shared reference array.
                        val d1 = ColorSpaceUtils.chromaticAdaptation(ColorSpaces.Bradford.matrix, srcXyY, Illuminants.referenceWhiteXyz.copyOf(3))
                        srcStd = ColorSpaceUtils.multiply(d1, src.transform)
                    }

                    var dstStd: FloatArray = dst.inverseTransform
                    if (!ColorSpaceUtils.sameWhitePoint(dstWhitePoint, Illuminants.referenceWhitePoint)) {
                        val d2 = ColorSpaceUtils.chromaticAdaptation(ColorSpaces.Bradford.matrix, dstXyY, Illuminants.referenceWhiteXyz.copyOf(3))
                        // The destination matrix is adapted the same way and then inverted, so it
                        // maps out of the reference white into dst.
                        dstStd = ColorSpaceUtils.invert(ColorSpaceUtils.multiply(d2, dst.transform))
                    }

                    // Intent 3 also scales the source matrix by the per-component ratio of the two
                    // white points' XYZ values.
                    if (intent == 3) {
                        srcStd = ColorSpaceUtils.multiplyDiagonal(
                            floatArrayOf(
                                srcXyY[0] / dstXyY[0],
                                srcXyY[1] / dstXyY[1],
                                srcXyY[2] / dstXyY[2]
                            ), srcStd
                        )
                    }

                    chromaticAdaptationMatrix = ColorSpaceUtils.multiply(dstStd, srcStd)
                }

                return chromaticAdaptationMatrix
            }
        }
    }
}

/*
 * Wraps an XmlResourceParser while vector attributes are read. Every readFloatAttribute call ORs
 * the TypedArray's changing configurations into config. The same check runs whether or not the
 * attribute is present. Equality, hashing and toString cover only the parser and config.
 */
package vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import graphics.PathData
import androidx.core.content.res.TypedArrayUtils

internal class AndroidVectorParser(
    val parser: XmlResourceParser,
) {
    /**
     * config is a bitmask that starts at 0. Bits are added to it and never removed.
     */
    var config = 0

    /**
     * Reusable buffer for the float values of path data.
     */
    val buffer = PathData(0).apply { values = FloatArray(64) }

    /**
     * The typed value is used only when the parser's current element has attributeName; otherwise
     * defaultValue is returned unchanged.
     */
    fun readFloatAttribute(
        attributes: TypedArray,
        attributeName: String,
        attributeIndex: Int,
        defaultValue: Float,
    ): Float {
        val returnValue =
            if (TypedArrayUtils.hasAttribute(parser, attributeName)) {
                attributes.getFloat(attributeIndex, defaultValue)
            } else {
                defaultValue
            }

        // Record the changing configurations of the attributes.
        addConfig(attributes.changingConfigurations)

        return returnValue
    }

    fun addConfig(newConfig: Int) {
        // OR makes repeated values harmless: adding 0x1, then 0x4, then 0x1 again leaves config at
        // 0x5.
        config = config or newConfig
    }

    /**
     * buffer is left out of the comparison, so two parsers with the same parser and config are
     * equal whatever their buffers hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (parser != other.parser) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder("AndroidVectorParser(").append("xmlParser=").append(parser)
            .append(", ").append("config=").append(config).append(')').toString()
    }
}

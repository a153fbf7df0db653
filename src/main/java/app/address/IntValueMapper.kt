/*
 * Converts a Number to Int, truncating 2.9 to 2; null or non-Number input throws.
 */
package app.address

object IntValueMapper : (Any?) -> Int {
    override fun invoke(value: Any?): Int = (value as Number).toInt()
}

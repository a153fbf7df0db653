/*
 * Same conversion: a Number becomes Int, so 7.8 gives 7; null or non-Number input throws.
 */
package app.address

object IntValueMapperAlt : (Any?) -> Int {
    override fun invoke(value: Any?): Int = (value as Number).toInt()
}

/*
 * Wraps onValueChange so values longer than maxLength are silently dropped.
 */
package app.textfield

internal fun MaxLengthFilter(
    maxLength: Int,
    onValueChange: (String) -> Unit
): (String) -> Unit {
    return { value ->
        if (value.length <= maxLength) {
            onValueChange(value)
        }
    }
}

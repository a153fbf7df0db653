/*
 * Stores each Int it receives in the view model's attachmentTapEvents.
 */
package app.address

class ClearErrorWithValue(
    private val owner: FormViewModel,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        owner.attachmentTapEvents.value = value
    }
}

/*
 * Sets the view model's attachmentTapEvents to -1 whenever it is invoked.
 */
package app.address

class ResetErrorRef(
    private val owner: FormViewModel,
) : () -> Unit {
    override fun invoke() {
        owner.attachmentTapEvents.value = -1
    }
}

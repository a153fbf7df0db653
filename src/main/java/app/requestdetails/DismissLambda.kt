/*
 * Dismiss callback that passes -1 to the view model's selectIndex.
 */
package app.requestdetails

internal class DismissLambda(
    private val owner: RequestDetailsViewModel
) : Function0<Unit> {

    override fun invoke() {
        owner.selectIndex(-1)
    }
}

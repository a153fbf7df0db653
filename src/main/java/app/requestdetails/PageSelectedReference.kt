/*
 * Page-change callback that forwards the selected page index to the view model's selectIndex.
 */
package app.requestdetails

internal class PageSelectedReference(
    private val owner: RequestDetailsViewModel
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        owner.selectIndex(p1)
    }
}

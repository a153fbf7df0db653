/*
 * Key selector returning a category item's rowId as its list key.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

object RequestMainMenuScreenMenuBodyKey: (CategoryRequestItem) -> Any {
    override fun invoke(p: CategoryRequestItem): Any {
        return p.rowId
    }
}

/*
 * Adapts a per-item key function to an index lookup; out-of-range indices throw.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

class RequestMainMenuScreenMenuBodyKeyAt(private val key: (CategoryRequestItem) -> Any, private val items: List<CategoryRequestItem>): (Int) -> Any {
    override fun invoke(i: Int): Any {
        return key(items[i])
    }
}

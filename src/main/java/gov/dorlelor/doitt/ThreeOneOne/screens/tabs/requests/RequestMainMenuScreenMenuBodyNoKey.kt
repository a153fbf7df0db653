package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

// Content type of every list item: none
object RequestMainMenuScreenMenuBodyNoKey: (Any?) -> Any? {
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(p: Any?): Any? {
        // Returning null puts every item under one shared content type.
        return null
    }
}

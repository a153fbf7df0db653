package app.address

/** The status card's refresh on a form: loads the form's emergency status again. */
class RefreshEmergencyStatusRef(
    private val owner: FormViewModel,
) : () -> Unit {
    override fun invoke() {
        // Called on each pull of the status card; this class holds no state of its own.
        owner.refreshEmergencyStatus()
    }
}
